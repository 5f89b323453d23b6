/*
 * Drives SearchActivity through its input field, its search-mode sheet and its history list,
 * checking which URL the web view is asked to load and what the history database holds. Each test
 * builds a fresh activity. The search helper types text, fires the search editor action, and reads
 * back the last URL handed to the shadowed web view. The history test seeds rows through
 * DatabaseHelper before the activity starts, so the list is filled when the screen is created,
 * then deletes one row and reuses another.
 */
package com.C.Browser.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.C.Browser.BrowserMain;
import com.C.Browser.R;

import app.history.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The search page: searching, the search-mode sheet and the history list. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Only IME_ACTION_SEARCH is sent, so the result depends on the field's editor-action handling.
     * The value returned is whatever was last passed to loadUrl, so a search that loaded nothing
     * would return the previous URL.
     */
    private String search(SearchActivity activity, String text) {
        activity.searchInput.setText(text);
        activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    @Test
    public void searchLoadsQueryOfSavedModeAndUrlAsTyped() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // With no mode chosen yet, plain words become a query on the default mode's search page,
        // while text that already is a URL is loaded unchanged.
        assertEquals("https://www.bing.com/search?q=cats", search(activity, "cats"));
        assertEquals("https://example.org/page", search(activity, "https://example.org/page"));
    }

    @Test
    public void chosenModeIsSavedAndUsedByNextSearch() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        activity.findViewById(R.id.searchMode).performClick();
        activity.modeSheet.findViewById(R.id.modeGoogle).performClick();
        assertFalse(activity.modeSheet.isShowing());
        // The sheet writes the picked mode into the app-wide preferences, and the next search
        // reads it back from there; the number is compared as the sheet stores it for this row.
        assertEquals(8, BrowserMain.instance.getPrefs().getSearchMode());
        assertEquals("https://www.google.com/search?q=cats", search(activity, "cats"));
        // The sheet's views are still reachable through the field after it closes, so a second
        // mode is clicked directly without reopening it.
        activity.modeSheet.findViewById(R.id.modeDuckDuckGoLite).performClick();
        assertEquals("https://lite.duckduckgo.com/lite/?q=dogs", search(activity, "dogs"));
    }

    @Test
    public void historyRowsShowTitlesDeleteAndWrite() {
        // Rows are inserted before the activity is built so the list's first load includes them;
        // Cats, inserted first, is expected as the first child.
        DatabaseHelper db = new DatabaseHelper(BrowserMain.instance);
        db.insertHistory("Cats", "https://cats.example/");
        db.insertHistory("Dogs", "https://dogs.example/");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.searchHistory);
        assertEquals("Cats", ((TextView) list.getChildAt(0).findViewById(R.id.imgName)).getText().toString());

        list.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        // Idling the main looper runs any work the delete posted, and the fresh layout drops the
        // removed row from the children before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        list.layout(0, 0, list.getWidth(), list.getHeight());
        assertEquals(1, list.getChildCount());
        assertEquals(1, db.getHistory().size());
        assertEquals("Dogs", db.getHistory().get(0).title);

        // The write button copies the row's title, not its URL, into the search field.
        list.getChildAt(0).findViewById(R.id.imgWrite).performClick();
        assertEquals("Dogs", activity.searchInput.getText().toString());
    }
}
