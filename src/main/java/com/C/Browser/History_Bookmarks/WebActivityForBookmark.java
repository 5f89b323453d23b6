/*
 * Displays one bookmarked page. onCreate finds a WebView, enables JavaScript on it and loads the
 * URL string sent under the "data" extra, as BookmarkActivity puts it.
 */
package com.C.Browser.History_Bookmarks;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.C.Browser.R;

import androidx.appcompat.app.AppCompatActivity;

import app.history.BookmarkItem;
import app.history.DatabaseHelper;

public class WebActivityForBookmark extends AppCompatActivity {
    public WebView webView;
    public BookmarkItem bookmark;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_for_history);
        webView = (WebView) findViewById(R.id.WebActivityForHistory);
        webView.getSettings().setJavaScriptEnabled(true);
        new DatabaseHelper(getApplicationContext());
        bookmark = new BookmarkItem();


        Intent intent = getIntent();
        if (intent != null) {
            // The extra is read as a Serializable and cast to String, which matches the String URL
            // that BookmarkActivity stores.
            String url = (String) intent.getSerializableExtra("data");
            if (bookmark != null)
                webView.loadUrl(url);


        }
    }
}
