/*
 * Displays one page from history. onCreate finds a WebView, turns JavaScript on and loads the URL
 * that HistoryActivity puts under the "data" extra.
 */
package com.C.Browser.History_Bookmarks;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.C.Browser.R;

import androidx.appcompat.app.AppCompatActivity;

import app.history.DatabaseHelper;
import app.history.HistoryItem;

public class WebActivityForHistory extends AppCompatActivity {
    public WebView webView;
    public HistoryItem historyItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_for_history2);
        webView = (WebView) findViewById(R.id.webviewhistoryload);
        webView.getSettings().setJavaScriptEnabled(true);
        new DatabaseHelper(getApplicationContext());
        historyItem = new HistoryItem();


        Intent intent = getIntent();
        if (intent != null) {
            // Read as a Serializable and cast to String, which matches the String URL that
            // HistoryActivity sends.
            String url = (String) intent.getSerializableExtra("data");
            if (historyItem != null)
                webView.loadUrl(url);

        }
    }
}
