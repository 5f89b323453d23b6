/*
 * Exercises the browser screen WebWebActivity: how a start intent picks the first URL, the
 * one-time search-engine dialog, navigation buttons and pull-to-refresh, the bottom-sheet menu
 * with the bookmark and history screens it opens, video detection against a local HTTP server,
 * script-started downloads, and back handling. open() adds the "Ads" extra to every intent and
 * idles the main looper after setup, so work posted during start-up, such as the chooser dialog,
 * has run before any assertion. Started activities are captured by the shadow rather than run, so
 * the tests build each one themselves from the captured intent.
 */
package com.C.Browser.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.C.Browser.BrowserMain;
import com.C.Browser.Browsers.VideoPlayActivity;
import com.C.Browser.History_Bookmarks.BookmarkActivity;
import com.C.Browser.History_Bookmarks.HistoryActivity;
import com.C.Browser.History_Bookmarks.WebActivityForBookmark;
import com.C.Browser.History_Bookmarks.WebActivityForHistory;
import com.C.Browser.R;
import com.sun.net.httpserver.HttpServer;

import app.browser.callbacks.WebWebActivityClient;
import app.history.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class WebWebActivityTest {

    /**
     * The "Ads" extra is added even to intents a caller passes in, so every screen in these tests
     * starts with it set.
     */
    static WebWebActivity open(Intent intent) {
        WebWebActivity a = Robolectric.buildActivity(WebWebActivity.class, intent.putExtra("Ads", "true")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static WebWebActivity open() {
        return open(new Intent());
    }

    /**
     * Returns the last URL passed to the shadowed web view, which is what the activity asked for
     * rather than a page that finished loading.
     */
    static String loaded(WebWebActivity a) {
        return shadowOf(a.webView).getLastLoadedUrl();
    }

    @Test
    public void opensUrlExtraAndDataUriAsHttps() {
        // An ACTION_VIEW data URI with the http scheme is loaded over https with its host and path
        // kept.
        assertEquals("https://site.example/b", loaded(open(new Intent(Intent.ACTION_VIEW, Uri.parse("http://site.example/b")))));
        // the native ad is the "URL" start's alone: no ad, so no ad failure, here
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("https://news.example/a", loaded(open(new Intent().putExtra("URL", "https://news.example/a"))));
    }

    @Test
    public void searchEngineChoiceIsSavedAndDialogOpensOnlyFirstTime() {
        // With no engine saved yet, the first start shows the chooser dialog.
        WebWebActivity a = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.rlBing).performClick();
        assertFalse(dialog.isShowing());
        // Picking a row closes the dialog, stores the row's engine value in the settings and loads
        // that engine's query prefix with an empty query.
        assertEquals(1, BrowserMain.instance.getSettings().getSearchEngine());
        assertEquals("https://www.bing.com/search?q=", loaded(a));

        // The second screen reads the saved choice: no new dialog appears, so the latest dialog is
        // still the first one, the default URL is the engine's home page, and the icon is built
        // from that engine's drawable.
        WebWebActivity b = open();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals("https://www.bing.com/", b.defaultSearchUrl);
        assertEquals("https://www.bing.com/", loaded(b));
        assertEquals(R.drawable.bing, shadowOf(b.searchEngineIcon.getDrawable()).getCreatedFromResId());
        // Multi_nav still opens a new dialog on demand, even though the start-up dialog is now
        // skipped.
        b.findViewById(R.id.Multi_nav).performClick();
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void backForwardHomeAndPullToRefresh() throws Exception {
        WebWebActivity a = open(new Intent().putExtra("URL", "https://news.example/a"));
        // Two pushed history entries give back and forward something to move over; the invocation
        // counters then show each button called goBack or goForward exactly once.
        shadowOf(a.webView).pushEntryToHistory("https://news.example/1");
        shadowOf(a.webView).pushEntryToHistory("https://news.example/2");
        a.findViewById(R.id.imgback).performClick();
        a.findViewById(R.id.imgforward).performClick();
        assertEquals(1, shadowOf(a.webView).getGoBackInvocations());
        assertEquals(1, shadowOf(a.webView).getGoForwardInvocations());
        a.findViewById(R.id.home).performClick();
        assertEquals(a.defaultSearchUrl, loaded(a));

        a.webView.loadUrl("https://news.example/c");
        // The refresh listener is a private field of SwipeRefreshLayout, so it is read by
        // reflection and called directly in place of a pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is switched on by hand so the page-finished call below can be seen turning
        // it off.
        a.swipeRefresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(a.swipeRefresh)).onRefresh();
        // Refresh reloads the current page's URL, not the default one.
        assertEquals("https://news.example/c", loaded(a));
        // the refreshed page keeps the page's own client, which finds videos and writes history
        assertTrue(shadowOf(a.webView).getWebViewClient() instanceof WebWebActivityClient);
        shadowOf(a.webView).getWebViewClient().onPageFinished(a.webView, "https://news.example/c");
        assertFalse(a.swipeRefresh.isRefreshing());
    }

    @Test
    public void bottomSheetBookmarksHistoryCopyShareDownloads() {
        WebWebActivity a = open();
        // onPageFinished is called by hand so the page counts as finished; the menu actions below
        // act on this page's URL.
        a.webView.loadUrl("https://news.example/page");
        shadowOf(a.webView).getWebViewClient().onPageFinished(a.webView, "https://news.example/page");
        a.findViewById(R.id.imgmenu).performClick();
        assertTrue(a.bottomSheet.isShowing());
        // Bookmarking the current page also dismisses the sheet.
        a.bottomSheet.findViewById(R.id.imgbookmark).performClick();
        assertFalse(a.bottomSheet.isShowing());

        // The sheet's buttons stay reachable after dismissal; each further action starts an
        // activity that the shadow records, and the test builds it from that intent.
        a.bottomSheet.findViewById(R.id.imgbookmarks).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        BookmarkActivity bookmarks = Robolectric.buildActivity(BookmarkActivity.class, i).setup().get();
        RecyclerView rv = bookmarks.findViewById(R.id.rvBookmarks);
        // A RecyclerView has no child views until it is measured and laid out, so the list is
        // sized by hand before its first row is clicked.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        rv.getChildAt(0).performClick();
        Intent page = shadowOf(bookmarks).getNextStartedActivity();
        assertEquals(WebActivityForBookmark.class.getName(), page.getComponent().getClassName());
        assertEquals("https://news.example/page", page.getStringExtra("data"));
        bookmarks.findViewById(R.id.tvClearBook).performClick();
        // A fresh DatabaseHelper reads the same database the browser screen wrote, so clearing in
        // the bookmark screen is visible here.
        assertTrue(new DatabaseHelper(a).getBookmarks().isEmpty());

        a.bottomSheet.findViewById(R.id.imghistry).performClick();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        rv = history.findViewById(R.id.rvHistory);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        // The only history row is the page finished above, so the history web screen loads that
        // URL.
        rv.getChildAt(0).performClick();
        page = shadowOf(history).getNextStartedActivity();
        assertEquals(WebActivityForHistory.class.getName(), page.getComponent().getClassName());
        WebActivityForHistory web = Robolectric.buildActivity(WebActivityForHistory.class, page).setup().get();
        assertEquals("https://news.example/page", shadowOf(web.webView).getLastLoadedUrl());
        history.findViewById(R.id.tvClear).performClick();
        assertTrue(new DatabaseHelper(a).getHistory().isEmpty());

        a.bottomSheet.findViewById(R.id.imgcopy).performClick();
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://news.example/page", clip.getPrimaryClip().getItemAt(0).getText().toString());
        a.bottomSheet.findViewById(R.id.imgshare).performClick();
        // Sharing goes through a chooser: the started intent wraps the send intent in
        // EXTRA_INTENT, and that one carries the page URL as its text.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://news.example/page", share.getStringExtra(Intent.EXTRA_TEXT));
        a.bottomSheet.findViewById(R.id.imgDownloader).performClick();
        assertEquals(DownloadsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void foundVideoIsListedPlayedAndClearedByNewTitle() throws Exception {
        // Port 0 lets the system pick a free port. Every path gets 2048 zero bytes, typed
        // video/mp4 only when the path ends in .mp4, so the stylesheet and the clip differ only in
        // their content type.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            ex.getResponseHeaders().add("Content-Type", ex.getRequestURI().getPath().endsWith(".mp4") ? "video/mp4" : "text/html");
            ex.sendResponseHeaders(200, 2048);
            ex.getResponseBody().write(new byte[2048]);
            ex.close();
        });
        server.start();
        // Kept so the test can check that probing the resources leaves the process-wide default
        // hostname verifier as it was.
        javax.net.ssl.HostnameVerifier verifier = javax.net.ssl.HttpsURLConnection.getDefaultHostnameVerifier();
        try {
            WebWebActivity a = open();
            a.webView.loadUrl("https://www.facebook.com/watch");
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            WebViewClient client = shadowOf(a.webView).getWebViewClient();
            // Both resources are reported through the page's own client, which decides from each
            // one whether it is a video.
            client.onLoadResource(a.webView, base + "/style.css");
            client.onLoadResource(a.webView, base + "/clip.mp4");
            // The resources are checked away from the test thread, so this polls up to 100 times,
            // 50 ms apart, until a video is counted; the extra sleep and the idle let the posted
            // UI update, such as showing the HUD, run.
            for (int n = 0; n < 100 && a.videoAdapter.getVideoCount() == 0; n++) {
                Thread.sleep(50);
            }
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, a.videoAdapter.getVideoCount());
            assertEquals(View.VISIBLE, a.videosFoundHud.getVisibility());
            assertSame(verifier, javax.net.ssl.HttpsURLConnection.getDefaultHostnameVerifier());

            a.videosFoundHud.performClick();
            assertEquals(View.VISIBLE, a.foundVideosWindow.getVisibility());
            RecyclerView rv = a.findViewById(R.id.videoList);
            rv.measure(0, 0);
            rv.layout(0, 0, 480, 600);
            View row = rv.getChildAt(0);
            // The 2048-byte body is shown as 2048 / 1024 = 2.0 with one decimal and a kB unit.
            assertEquals("2.0 kB", ((android.widget.TextView) row.findViewById(R.id.videoFoundSize)).getText().toString());
            row.findViewById(R.id.videoFoundPlay).performClick();
            Intent play = shadowOf(a).getNextStartedActivity();
            assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
            // Play starts VideoPlayActivity with the resource URL as found, in the "url" extra.
            assertEquals(base + "/clip.mp4", play.getStringExtra("url"));
            Robolectric.buildActivity(VideoPlayActivity.class, play).setup();

            // A new page title empties the found list and hides the HUD, so videos from the
            // previous page do not carry over to the next.
            shadowOf(a.webView).getWebChromeClient().onReceivedTitle(a.webView, "Next page");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, a.videoAdapter.getVideoCount());
            assertEquals(View.GONE, a.videosFoundHud.getVisibility());
        } finally {
            // Stopped in finally with no delay, so a failed assertion still releases the port.
            server.stop(0);
        }
    }

    @Test
    public void pageScriptDownloadIsEnqueuedAndBadUrlFails() {
        WebWebActivity a = open();
        // pages get no file access across origins
        assertFalse(a.webView.getSettings().getAllowUniversalAccessFromFileURLs());
        // processVideo takes a URL and a title, and the title gives the downloaded file its name.
        a.processVideo("https://cdn.example/v.mp4", "AC/DC live");
        DownloadManager dm = (DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE);
        // One accepted URL gives exactly one DownloadManager request.
        assertEquals(1, shadowOf(dm).getRequestCount());
        // the title's slash stays in the file name, inside the folder
        assertEquals("AC_DC live.mp4", shadowOf(shadowOf(dm).getRequest(0)).getDestination().getLastPathSegment());
        assertEquals("Download Started", ShadowToast.getTextOfLatestToast());
        // An ftp URL ends in a toast starting with "Download Failed" instead of "Download
        // Started".
        a.processVideo("ftp://cdn.example/v.mp4", "clip");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Download Failed"));
    }

    @Test
    public void backClosesWindowThenScreen() {
        WebWebActivity a = open();
        // The first back press only closes an open found-videos window and leaves the screen
        // running; the second one, with the window gone, finishes it.
        a.foundVideosWindow.setVisibility(View.VISIBLE);
        a.onBackPressed();
        assertEquals(View.GONE, a.foundVideosWindow.getVisibility());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
