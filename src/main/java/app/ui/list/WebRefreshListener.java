/*
 * Answers a swipe-to-refresh on the TopApps screen by loading the WebView's current URL again; it
 * does not call setRefreshing itself.
 */
package app.ui.list;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.C.Browser.AddButton.TopApps;

public final class WebRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TopApps activity;
    public WebRefreshListener(TopApps activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // reload the page that is currently shown
        activity.webView.loadUrl(activity.webView.getUrl());
    }
}
