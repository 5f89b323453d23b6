/*
 * Tests the home screen and the screens it opens. Each launch button must keep its label on one
 * line within the screen and start the right activity. The language dialog must save a choice and
 * apply it again on a new start. The rate dialog, the add tile that leads through AddActivity to a
 * TopApps shortcut, the long-press tile menu, and TopApps' refresh and back keys are covered as
 * well. Before each test the news host points at a LocalServer answering an empty article list;
 * afterwards the server stops and the default locale is restored, because the language test
 * changes it.
 */
package com.C.Browser.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.C.Browser.AddButton.AddActivity;
import com.C.Browser.AddButton.TopApps;
import com.C.Browser.BrowserMain;
import com.C.Browser.LocalServer;
import com.C.Browser.R;

import app.history.DatabaseHelper;
import app.launcher.LanguagePrefs;
import app.ui.list.TopAppsAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    LocalServer news;
    /**
     * JUnit makes a new instance for each test, so this holds the locale from before that test.
     */
    Locale locale = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        news = new LocalServer();
        news.json("{\"articles\":[]}");
        // The host is static, so it must be set before a screen is opened for the screen to ask
        // the local server.
        MainActivity.newsApiHost = news.url();
    }

    @After
    public void tearDown() {
        news.server.stop(0);
        Locale.setDefault(locale);
    }

    /**
     * setup takes the activity through create, start and resume, leaving it visible.
     */
    static MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void controlsOpenTheirScreens() {
        // The search engine chosen here is the one whose page the top-browser check at i == 2
        // expects to load.
        BrowserMain.instance.getSettings().setSearchEngine(1);
        MainActivity main = open();
        View screen = main.getWindow().getDecorView();
        // Exact 1080 by 1920 measuring gives each button a text layout and real bounds to check.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        int[] controls = {R.id.btnBrowser, R.id.btnSearch, R.id.btnTopBrowser, R.id.btnDownloads, R.id.btnVpn,
                R.id.btnPdf, R.id.btnWhatsApp, R.id.btnStatus, R.id.btnGallery};
        // Class names under com.C.Browser, paired by index with the buttons above.
        String[] screens = {"Activity.WebWebActivity", "Activity.SearchActivity", "Activity.ActivityWebviewTop",
                "Activity.DownloadsActivity", "VPN.Activity.MainActivity", "PDF.PDFActivity",
                "FileManager.WhatsAppActivity", "Status.StatusActivity", "FileManager.DataActivity"};
        for (int i = 0; i < controls.length; i++) {
            Button button = main.findViewById(controls[i]);
            // each button shows its whole word on one line, on the screen
            assertEquals(1, button.getLayout().getLineCount());
            assertTrue(button.getWidth() > 0 && button.getRight() <= 1080);
            button.performClick();
            // getNextStartedActivity consumes the recorded start, so each pass sees only its own
            // click.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals("com.C.Browser." + screens[i], started.getComponent().getClassName());
            if (i == 0) {
                assertEquals("true", started.getStringExtra("Ads"));
            }
            if (i == 2) {
                // The top browser is built from the started intent to check the page it loads
                // first.
                ActivityWebviewTop top = Robolectric.buildActivity(ActivityWebviewTop.class, started).setup().get();
                assertEquals("https://www.bing.com/", shadowOf(top.webView).getLastLoadedUrl());
            }
        }
    }

    @Test
    public void languageChoiceIsSavedAppliedAndShownChecked() {
        MainActivity main = open();
        main.findViewById(R.id.btnLanguage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvArabic).performClick();
        LanguagePrefs prefs = BrowserMain.instance.getPrefs();
        // The choice is stored as the index 3 and as the code ar under two keys.
        assertEquals(3, prefs.getLanguage());
        assertEquals("ar", prefs.prefs.getString("AppLanguage", null));
        assertEquals("ar", prefs.prefs.getString("en", null));
        assertEquals("ar", Locale.getDefault().getLanguage());
        // a new start applies the saved language
        Locale.setDefault(Locale.ENGLISH);
        // Resetting the default and running onCreate again acts as a fresh start that must read
        // the saved language.
        BrowserMain.instance.onCreate();
        assertEquals("ar", Locale.getDefault().getLanguage());
        assertEquals("ar", BrowserMain.instance.getResources().getConfiguration().getLocales().get(0).getLanguage());

        MainActivity next = open();
        next.findViewById(R.id.btnLanguage).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A new screen's dialog shows the saved language checked and the others not.
        assertTrue(((RadioButton) dialog.findViewById(R.id.RBArabic)).isChecked());
        assertFalse(((RadioButton) dialog.findViewById(R.id.RBEnglish)).isChecked());
    }

    @Test
    public void rateOpensStorePageLaterOnlyCloses() {
        MainActivity main = open();
        main.findViewById(R.id.btnRate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvRate).performClick();
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.C.Browser", store.getDataString());

        main.findViewById(R.id.btnRate).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvLater).performClick();
        assertFalse(dialog.isShowing());
        // Later only closes the dialog; nothing was started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Lays the tile list out as 1000 by 1000 and returns the icon of the row at an adapter
     * position; a row not laid out gives a null holder and this throws.
     */
    static View tile(MainActivity main, int position) {
        RecyclerView tiles = main.findViewById(R.id.rvTopApps);
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1000, 1000);
        return tiles.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imgMainIcon);
    }

    @Test
    public void addTileAddsShortcutThatOpensTopApps() {
        MainActivity main = open();
        // On a fresh screen the first tile opens AddActivity.
        tile(main, 0).performClick();
        Intent toAdd = shadowOf(main).getNextStartedActivity();
        assertEquals(AddActivity.class.getName(), toAdd.getComponent().getClassName());

        AddActivity add = Robolectric.buildActivity(AddActivity.class, toAdd).setup().get();
        ((LinearLayout) add.findViewById(R.id.llSites)).getChildAt(0).performClick();
        Intent back = shadowOf(add).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());

        // The home screen is rebuilt from the intent AddActivity started, so the new shortcut is
        // read.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        tile(again, 0).performClick();
        Intent open = shadowOf(again).getNextStartedActivity();
        assertEquals(TopApps.class.getName(), open.getComponent().getClassName());
        // The first site in the add list is expected to give the mobile YouTube address.
        assertEquals("https://m.youtube.com", open.getStringExtra("URL"));
    }

    @Test
    public void longPressMenuOpensAndRemoves() {
        // The item is stored before the screen opens, so it becomes the tile at position 0.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).insertAddItem("R.drawable.wikipedia", "https://en.m.wikipedia.org");
        MainActivity main = open();
        TopAppsAdapter adapter = (TopAppsAdapter) ((RecyclerView) main.findViewById(R.id.rvTopApps)).getAdapter();
        // performLongClick returns true only when the long press was handled, here by showing the
        // menu.
        assertTrue(tile(main, 0).performLongClick());
        // performIdentifierAction runs the menu item as a tap on it would.
        adapter.popupMenu.getMenu().performIdentifierAction(R.id.Open, 0);
        assertEquals("https://en.m.wikipedia.org", shadowOf(main).getNextStartedActivity().getStringExtra("URL"));

        tile(main, 0).performLongClick();
        adapter.popupMenu.getMenu().performIdentifierAction(R.id.Remove, 0);
        // Removing a tile restarts the home screen and leaves no stored items.
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(new DatabaseHelper(main).getAddItems().isEmpty());
    }

    @Test
    public void topAppsRefreshesAndGoesBack() throws Exception {
        TopApps top = Robolectric.buildActivity(TopApps.class, new Intent().putExtra("URL", "https://m.youtube.com")).setup().get();
        ShadowWebView web = shadowOf(top.webView);
        assertEquals("https://m.youtube.com", web.getLastLoadedUrl());

        // The listener is private, so it is read by field name and called directly, as a pull-down
        // would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        top.swipeRefreshLayout.setRefreshing(true);
        // A history entry is added so the refresh has a current page to load again.
        web.pushEntryToHistory("https://m.youtube.com/feed");
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(top.swipeRefreshLayout)).onRefresh();
        assertEquals("https://m.youtube.com/feed", web.getLastLoadedUrl());
        // Finishing the page is what ends the refreshing state.
        web.getWebViewClient().onPageFinished(top.webView, "https://m.youtube.com/feed");
        assertFalse(top.swipeRefreshLayout.isRefreshing());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        web.setCanGoBack(true);
        // While the web view can go back, the back key goes back one page and the screen stays
        // open.
        top.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(top.isFinishing());
        web.setCanGoBack(false);
        // With no page to go back to, the back key closes the screen.
        top.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(top.isFinishing());
    }
}
