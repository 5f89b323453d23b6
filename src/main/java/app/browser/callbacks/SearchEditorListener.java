/*
 * Runs a search or opens an address when the search action fires in SearchActivity's input.
 */
package app.browser.callbacks;

import android.view.KeyEvent;
import android.widget.TextView;

import com.C.Browser.Activity.SearchActivity;

public final class SearchEditorListener
implements TextView.OnEditorActionListener {
    public final SearchActivity searchActivity;

    public SearchEditorListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    final public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        SearchActivity searchActivity = this.searchActivity;
        // 3 is the "search" IME action
        if (actionId == 3) {
            String query = searchActivity.searchInput.getText().toString();
            // The prefix is taken from the saved search mode before the query is loaded.
            searchActivity.prepareSearch();
            if (!query.contains("https://") && !query.contains("http://") && !query.contains(".com")) {
                searchActivity.webView.loadUrl(searchActivity.searchPrefix + query);
            } else {
                searchActivity.webView.loadUrl(searchActivity.searchInput.getText().toString());
            }
        }
        // False leaves the action unconsumed for every action ID, including the one handled above.
        return false;
    }
}
