/*
 * Forwards a WebView's progress and title events to ActivityWebviewTop. Progress moves the
 * activity's progress bar, and each title clears the found-video list and adds a history row.
 */
package app.browser.callbacks;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.history.DatabaseHelper;

import com.C.Browser.Activity.ActivityWebviewTop;

public class ActivityChromeClient extends WebChromeClient {
    public final ActivityWebviewTop activity;

    public ActivityChromeClient(ActivityWebviewTop activityWebviewTop) {
        this.activity = activityWebviewTop;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        this.activity.progressBar.setProgress(progress);
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        // The list is emptied before updateVideoButton runs, so the button reflects the cleared
        // state.
        this.activity.videoAdapter.clearVideos();
        this.activity.updateVideoButton();
        webView.getUrl();
        new DatabaseHelper(this.activity.getApplicationContext()).insertHistory(title, webView.getUrl());
    }
}
