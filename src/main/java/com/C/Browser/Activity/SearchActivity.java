/*
 * Builds the search page in three parts, all from onCreate. The search box's editor action goes to
 * SearchEditorListener, and prepareSearch has set searchPrefix before that listener is attached. A
 * bottom sheet has one listener per mode, each given this activity and the sheet. The history list
 * and its adapter share one ArrayList read from the database, so a removal from the list shows in
 * the rows once the adapter is notified.
 */
package com.C.Browser.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.C.Browser.BrowserMain;
import com.C.Browser.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.browser.callbacks.SearchEditorListener;
import app.browser.callbacks.SearchHistoryAdapter;
import app.browser.callbacks.SearchModeEightListener;
import app.browser.callbacks.SearchModeFiveListener;
import app.browser.callbacks.SearchModeFourListener;
import app.browser.callbacks.SearchModeOneListener;
import app.browser.callbacks.SearchModeSevenListener;
import app.browser.callbacks.SearchModeSixListener;
import app.browser.callbacks.SearchModeThreeListener;
import app.browser.callbacks.SearchModeTwoListener;
import app.history.DatabaseHelper;
import app.history.HistoryItem;

import java.util.ArrayList;

/**
 * The search page: a search box that searches with the saved search mode (or opens a typed URL),
 * a bottom sheet to choose the mode and the list of visited pages.
 */
public class SearchActivity extends AppCompatActivity {

    public EditText searchInput;
    public WebView webView;
    public String searchPrefix;
    public BottomSheetDialog modeSheet;
    public DatabaseHelper db;
    public ArrayList<HistoryItem> historyItems;
    public SearchHistoryAdapter historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        searchInput = findViewById(R.id.searchInput);
        webView = findViewById(R.id.searchWebView);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // The saved mode is read once here; a later change of mode shows only if prepareSearch is
        // called again.
        prepareSearch();
        searchInput.setOnEditorActionListener(new SearchEditorListener(this));

        // Modes as the search-engine dialog numbers them: 1 Bing, 2 Yahoo, 3 Yandex, 4 StartPage,
        // 5 DuckDuckGo, 6 DuckDuckGo Lite, 7 AOL, 8 Google.
        modeSheet = new BottomSheetDialog(this);
        View sheetView = LayoutInflater.from(this).inflate(R.layout.bottomsheet_search_mode, null);
        modeSheet.setContentView(sheetView);
        // The listener classes are numbered as the modes are: One for Bing, through Eight for
        // Google.
        sheetView.findViewById(R.id.modeBing).setOnClickListener(new SearchModeOneListener(this, modeSheet));
        sheetView.findViewById(R.id.modeYahoo).setOnClickListener(new SearchModeTwoListener(this, modeSheet));
        sheetView.findViewById(R.id.modeYandex).setOnClickListener(new SearchModeThreeListener(this, modeSheet));
        sheetView.findViewById(R.id.modeStartPage).setOnClickListener(new SearchModeFourListener(this, modeSheet));
        sheetView.findViewById(R.id.modeDuckDuckGo).setOnClickListener(new SearchModeFiveListener(this, modeSheet));
        sheetView.findViewById(R.id.modeDuckDuckGoLite).setOnClickListener(new SearchModeSixListener(this, modeSheet));
        sheetView.findViewById(R.id.modeAol).setOnClickListener(new SearchModeSevenListener(this, modeSheet));
        sheetView.findViewById(R.id.modeGoogle).setOnClickListener(new SearchModeEightListener(this, modeSheet));
        findViewById(R.id.searchMode).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                modeSheet.show();
            }
        });

        // The history is read once, so pages visited later appear only when this screen is created
        // again.
        db = new DatabaseHelper(getApplicationContext());
        historyItems = db.getHistory();
        // The title and the write button put the row's title in the search box.
        View.OnClickListener writeListener = new View.OnClickListener() {
            public void onClick(View view) {
                // The row index is read from the clicked view's tag as an Integer, so the adapter
                // has to tag each button with its position.
                searchInput.setText(historyItems.get((Integer) view.getTag()).title);
                // The cursor goes to the end of the text, so typing continues after the title.
                searchInput.setSelection(searchInput.getText().length());
            }
        };
        // Delete removes the row from the database and the list.
        View.OnClickListener deleteListener = new View.OnClickListener() {
            public void onClick(View view) {
                // The cast to int selects remove(int index). Without it, remove(Object) would look
                // for an equal Integer in a list of HistoryItem.
                HistoryItem item = historyItems.remove((int) (Integer) view.getTag());
                // The row is matched by its id through the selection argument; for example, id 42
                // binds "42" to id = ?.
                db.getWritableDatabase().delete("History", "id = ?", new String[]{String.valueOf(item.id)});
                // The whole list is refreshed because every later row's index drops by one, and
                // the rebind gives the rows still on screen their new position tags.
                historyAdapter.notifyDataSetChanged();
            }
        };
        historyAdapter = new SearchHistoryAdapter(this, historyItems, writeListener, null, deleteListener);
        RecyclerView historyList = findViewById(R.id.searchHistory);
        historyList.setLayoutManager(new LinearLayoutManager(this));
        historyList.setAdapter(historyAdapter);
    }

    /** Sets {@link #searchPrefix} to the query URL of the saved search mode. */
    public void prepareSearch() {
        int mode = BrowserMain.instance.getPrefs().getSearchMode();
        if (mode == 8) {
            searchPrefix = "https://www.google.com/search?q=";
        } else if (mode == 2) {
            searchPrefix = "https://search.yahoo.com/search?p=";
        } else if (mode == 3) {
            searchPrefix = "https://yandex.com/search/?text=";
        } else if (mode == 4) {
            searchPrefix = "https://www.startpage.com/do/search?q=";
        } else if (mode == 5) {
            searchPrefix = "https://duckduckgo.com/?q=";
        } else if (mode == 6) {
            searchPrefix = "https://lite.duckduckgo.com/lite/?q=";
        } else if (mode == 7) {
            searchPrefix = "https://search.aol.com/aol/search?q=";
        } else {
            searchPrefix = "https://www.bing.com/search?q=";
        }
    }
}
