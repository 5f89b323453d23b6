/*
 * Starts the news screen of MainActivity against a LocalServer that returns six articles, each
 * with an image URL on the same server. setUp points MainActivity.newsApiHost at the server,
 * registers Picasso's provider, sets the country to "us" and waits until the list has an adapter;
 * tearDown stops the server. The tests cover rendering with image requests, opening an article,
 * the ad slot on row 5, switching country from the category strip and from the country dialog, and
 * failed or empty answers.
 */
package app.news;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.C.Browser.Activity.MainActivity;
import com.C.Browser.BrowserMain;
import com.C.Browser.LocalServer;
import com.C.Browser.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    LocalServer server;
    MainActivity main;
    RecyclerView news;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        String articles = "";
        // Six articles numbered 0 to 5, joined by commas with none before the first. Each image
        // URL points back at this server so its request can be checked.
        for (int i = 0; i < 6; i++) {
            articles += (i == 0 ? "" : ",") + "{\"title\":\"Title " + i + "\",\"publishedAt\":\"2024-05-0" + i
                    + "\",\"url\":\"https://news.example/" + i + "\",\"urlToImage\":\"" + server.url() + "/img" + i + ".png\"}";
        }
        server.json("{\"status\":\"ok\",\"articles\":[" + articles + "]}");
        // Set before the activity starts so that its first fetch goes to the local server.
        MainActivity.newsApiHost = server.url();
        // Robolectric starts no content provider by itself: Picasso's gets its context here
        Robolectric.setupContentProvider(PicassoProvider.class, "com.C.Browser.com.squareup.picasso");
        // The country is set before the activity is built, so the first request carries
        // country=us.
        BrowserMain.instance.getSettings().setCountry("us");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        news = main.findViewById(R.id.rvNews);
        // Waits until the news list has an adapter, which the tests treat as the first fetch
        // having finished.
        LocalServer.waitFor(() -> news.getAdapter() != null);
    }

    @After
    public void tearDown() {
        server.server.stop(0);
    }

    static View row(RecyclerView list, int position) {
        // measure(0, 0) passes unspecified specs, so the list takes its full desired size and
        // binds rows. A position that is not laid out would give a null holder.
        list.measure(0, 0);
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsArticlesWithTheirImages() throws Exception {
        // The first request asks for top headlines for "us"; the trailing & shows that more query
        // parameters follow.
        assertTrue(server.requests.get(0).startsWith("/v2/top-headlines?country=us&"));
        View first = row(news, 0);
        assertEquals("Title 0", text(first, R.id.tvMainTitle));
        // The publishedAt text is shown exactly as the server sends it, without reformatting.
        assertEquals("2024-05-00", text(first, R.id.tvDate));
        ImageView photo = first.findViewById(R.id.imgMainPhoto);
        LocalServer.waitFor(() -> photo.getDrawable() != null);
        // The image in row 0 is loaded from /img0.png on the local server.
        assertTrue(server.asked("/img0.png"));
    }

    @Test
    public void articleOpensInBrowserWithoutAds() {
        // Clicking the open card in row 2 starts the web activity with that article's URL and with
        // "Ads" set to the string "false", not a boolean.
        row(news, 2).findViewById(R.id.cvOpen).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("com.C.Browser.Activity.WebWebActivity", intent.getComponent().getClassName());
        assertEquals("https://news.example/2", intent.getStringExtra("URL"));
        assertEquals("false", intent.getStringExtra("Ads"));
    }

    @Test
    public void fifthRowAsksForAdAndShowsArticle() {
        // Row 5 shows its article and a visible native-ad slot that stays empty, because no ad
        // arrives in the test; row 4 keeps its slot hidden.
        View fifth = row(news, 5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Title 5", text(fifth, R.id.tvMainTitle));
        LinearLayout adSlot = fifth.findViewById(R.id.llNative);
        assertEquals(View.VISIBLE, adSlot.getVisibility());
        assertEquals(0, adSlot.getChildCount());
        assertEquals(View.GONE, row(news, 4).findViewById(R.id.llNative).getVisibility());
    }

    @Test
    public void countryFromStripAndPickerIsSavedMarkedAndFetched() throws Exception {
        RecyclerView strip = main.findViewById(R.id.rvCategory);
        // Strip position 1 stands for "de": clicking it saves the country, rebuilds newsApiUrl and
        // fetches again.
        row(strip, 1).performClick();
        assertEquals("de", BrowserMain.instance.getSettings().getCountry());
        assertTrue(MainActivity.newsApiUrl.contains("country=de&"));
        LocalServer.waitFor(() -> server.asked("country=de&"));
        // The selected strip entry is drawn in primaryverydark, and the previously selected entry
        // no longer is.
        int marked = main.getResources().getColor(R.color.primaryverydark);
        assertEquals(marked, ((TextView) row(strip, 1)).getCurrentTextColor());
        assertNotEquals(marked, ((TextView) row(strip, 0)).getCurrentTextColor());

        main.findViewById(R.id.imgNewsCountry).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Dialog position 3 picks "fr" and closes the dialog. Strip position 3 is then marked, so
        // both lists put this country at the same position.
        row(dialog.findViewById(R.id.rvCountry), 3).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("fr", BrowserMain.instance.getSettings().getCountry());
        assertTrue(MainActivity.newsApiUrl.contains("country=fr&"));
        LocalServer.waitFor(() -> server.asked("country=fr&"));
        assertEquals(marked, ((TextView) row(strip, 3)).getCurrentTextColor());
        assertNotEquals(marked, ((TextView) row(strip, 1)).getCurrentTextColor());
        // Reopening the dialog checks only the radio button of the saved country.
        main.findViewById(R.id.imgNewsCountry).performClick();
        RecyclerView countries = ShadowDialog.getLatestDialog().findViewById(R.id.rvCountry);
        assertTrue(((RadioButton) row(countries, 3).findViewById(R.id.rbMain)).isChecked());
        assertFalse(((RadioButton) row(countries, 1).findViewById(R.id.rbMain)).isChecked());
    }

    @Test
    public void failedOrEmptyAnswerShowsMessageAndKeepsList() throws Exception {
        RecyclerView.Adapter shown = news.getAdapter();
        // Three bad answers in turn: a 500 status, an empty article list and an HTML body. The
        // first and third show the load-failure toast, and the empty list shows its own message.
        server.status = 500;
        MainActivity.fetchNews(main, main);
        LocalServer.waitFor(() -> "Could not load the news".equals(ShadowToast.getTextOfLatestToast()));
        server.status = 200;
        server.json("{\"status\":\"ok\",\"articles\":[]}");
        MainActivity.fetchNews(main, main);
        LocalServer.waitFor(() -> "No news found".equals(ShadowToast.getTextOfLatestToast()));
        server.json("<html><body>Service unavailable</body></html>");
        MainActivity.fetchNews(main, main);
        LocalServer.waitFor(() -> "Could not load the news".equals(ShadowToast.getTextOfLatestToast()));
        // The adapter object is unchanged after all three fetches, so failed or empty answers
        // leave the shown list in place.
        assertSame(shown, news.getAdapter());
    }
}
