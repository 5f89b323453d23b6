/*
 * Exercises ActivityWebviewTop by calling its WebViewClient and WebChromeClient callbacks directly
 * through Robolectric shadows, as a WebView would during a page load. The tests cover the progress
 * bar across start, progress and finish, and ad requests that are intercepted only while the
 * adBlockON setting is on. They also cover a tap that closes the found-videos panel and the toast
 * shown for a YouTube address. The last test has a media resource, served by a local HttpServer,
 * show the videos button, fill the list and start VideoPlayActivity.
 */
package com.C.Browser.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.C.Browser.Browsers.VideoPlayActivity;
import com.C.Browser.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.Map;

/** The second browser: progress, ad blocking, found media and play. */
@RunWith(RobolectricTestRunner.class)
public class ActivityWebviewTopTest {

    /**
     * Builds a sub-frame GET request with no headers for the given address; the tests vary only
     * the URL, and every other answer is fixed.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void pageLoadShowsProgress() {
        ActivityWebviewTop activity = Robolectric.buildActivity(ActivityWebviewTop.class).setup().get();
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        client.onPageStarted(activity.webView, "https://example.org/", null);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        // The separate loadingProgress view stays hidden while the top progress bar shows.
        assertEquals(View.GONE, activity.findViewById(R.id.loadingProgress).getVisibility());
        // Progress arrives through the chrome client, not the page client, so both shadows are
        // needed to follow one load.
        shadowOf(activity.webView).getWebChromeClient().onProgressChanged(activity.webView, 60);
        assertEquals(60, activity.progressBar.getProgress());
        client.onPageFinished(activity.webView, "https://example.org/");
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void adRequestBlockedOnlyWhenAdBlockingIsOn() {
        ActivityWebviewTop activity = Robolectric.buildActivity(ActivityWebviewTop.class).setup().get();
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        String ad = "https://ad.doubleclick.net/banner.js";
        // A non-null response means the request is answered in place of the network, and null lets
        // the WebView fetch it; the ad host is blocked while the harmless script passes.
        assertNotNull(client.shouldInterceptRequest(activity.webView, request(ad)));
        assertNull(client.shouldInterceptRequest(activity.webView, request("https://example.org/download.js")));
        // commit writes at once, so the very next request already sees ad blocking turned off.
        activity.getSharedPreferences("settings", 0).edit().putBoolean(activity.getString(R.string.adBlockON), false).commit();
        assertNull(client.shouldInterceptRequest(activity.webView, request(ad)));
    }

    @Test
    public void tapOnPageClosesVideosPanelAndBlockedHostWarns() {
        ActivityWebviewTop activity = Robolectric.buildActivity(ActivityWebviewTop.class).setup().get();
        activity.videoFoundLayout.setVisibility(View.VISIBLE);
        activity.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        activity.webView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(View.GONE, activity.videoFoundLayout.getVisibility());
        // The mobile YouTube address is passed straight to shouldOverrideUrlLoading; only the
        // toast text is checked, not the returned value.
        shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, request("https://m.youtube.com/watch"));
        assertEquals("Youtube video downloader is not supported according to google policy.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void foundMediaShowsButtonListAndPlays() throws Exception {
        // Port 0 lets the system pick a free port, read back below to build base; the context
        // answers /clip.mp4 with 2048 zero bytes typed video/mp4.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/clip.mp4", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "video/mp4");
            exchange.sendResponseHeaders(200, 2048);
            exchange.getResponseBody().write(new byte[2048]);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            // The URL extra decides the first page the web view loads, as the next assertion
            // checks.
            Intent intent = new Intent().putExtra("URL", base + "/page");
            ActivityWebviewTop activity = Robolectric.buildActivity(ActivityWebviewTop.class, intent).setup().get();
            assertEquals(base + "/page", shadowOf(activity.webView).getLastLoadedUrl());
            assertEquals(View.GONE, activity.videosButton.getVisibility());
            // Reports the clip as a resource the page loaded, the path by which the activity finds
            // media.
            shadowOf(activity.webView).getWebViewClient().onLoadResource(activity.webView, base + "/clip.mp4");
            // The button appears only after asynchronous work, so the loop sleeps 50 ms and drains
            // the main looper up to 100 times, about 5 seconds, before giving up.
            for (int i = 0; i < 100 && activity.videosButton.getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(View.VISIBLE, activity.videosButton.getVisibility());

            activity.videosButton.performClick();
            assertEquals(View.VISIBLE, activity.videoFoundLayout.getVisibility());
            RecyclerView list = activity.findViewById(R.id.topVideoList);
            // A RecyclerView has no children until it is measured and laid out; a 480 by 400 frame
            // is enough for the first row.
            list.measure(0, 0);
            list.layout(0, 0, 480, 400);
            // The row is expected to be named after the page title, not the file name.
            assertEquals(activity.webView.getTitle(), ((TextView) list.getChildAt(0).findViewById(R.id.videoFoundName)).getText().toString());
            list.getChildAt(0).findViewById(R.id.videoFoundPlay).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(VideoPlayActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(base + "/clip.mp4", started.getStringExtra("url"));
        } finally {
            // stop(0) closes the server at once, and the finally block runs it even when an
            // assertion fails.
            server.stop(0);
        }
    }
}
