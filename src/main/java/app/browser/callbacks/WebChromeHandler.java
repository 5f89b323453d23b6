/*
 * Forwards a WebView's progress and title events to WebWebActivity. Progress moves its progress
 * bar, and each title clears the found-video list and adds a history row.
 */
package app.browser.callbacks;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.history.DatabaseHelper;

import com.C.Browser.Activity.WebWebActivity;

public class WebChromeHandler extends WebChromeClient {
    public final WebWebActivity activity;

    public WebChromeHandler(WebWebActivity webWebActivity) {
        this.activity = webWebActivity;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        this.activity.progressBar.setProgress(progress);
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        // Clearing comes before updateVideoButton, so the button matches the emptied list.
        this.activity.videoAdapter.clearVideos();
        this.activity.updateVideoButton();
        webView.getUrl();
        new DatabaseHelper(this.activity.getApplicationContext()).insertHistory(title, webView.getUrl());
    }
}
