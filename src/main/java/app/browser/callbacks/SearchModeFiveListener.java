/*
 * Click listener for the search-mode bottom sheet. It saves search mode 5 in the global prefs,
 * then dismisses the sheet, and ignores the SearchActivity passed to its constructor.
 */
package app.browser.callbacks;

import android.view.View;

import com.C.Browser.Activity.SearchActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.C.Browser.BrowserMain;

public class SearchModeFiveListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public SearchModeFiveListener(SearchActivity activity, BottomSheetDialog dialog) {
        this.dialog = dialog;

    }

    @Override
    public void onClick(View view) {
        BrowserMain.instance.getPrefs().setSearchMode(5);
        dialog.dismiss();

    }
}
