/*
 * Links the web activity's page loads to its UI. Each loaded resource starts a MediaLoaderTask
 * that probes that url together with the page's url and title. Any video the task reports goes
 * into the activity's video adapter, and then the video button is refreshed. When a page starts,
 * the progress bar is shown. When it finishes, the bar is hidden and the page's title and url are
 * saved to history. A navigation whose base domain is in the activity's blocked list shows a
 * toast.
 */
package app.browser.callbacks;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import app.history.DatabaseHelper;
import app.util.AppUtils;
import app.video.list.detection.MediaLoaderTask;

import com.C.Browser.Activity.WebWebActivity;

import javax.net.ssl.HttpsURLConnection;

/**
 * Drives page progress, history, found-video detection and the blocked-sites notice for the web
 * activity; the twin of BrowserWebViewClient.
 */
public class WebWebActivityClient extends WebViewClient {
    public final WebWebActivity activity;

    public WebWebActivityClient(WebWebActivity webWebActivity) {
        this.activity = webWebActivity;
    }

    @Override
    public void onLoadResource(WebView webView, String resourceUrl) {
        // One probe starts per onLoadResource call, so a page that loads many scripts and images
        // starts just as many tasks; the anonymous subclass sends their results back to the
        // activity.
        new MediaLoaderTask(this.activity, resourceUrl, webView.getUrl(), webView.getTitle()) {

            @Override
            public void onSearchFinished(boolean completed) {
                HttpsURLConnection.setDefaultSSLSocketFactory(WebWebActivityClient.this.activity.sslSocketFactory);
            }

            @Override
            public void onVideoFound(String size, String type, String link, String name, String page, boolean chunked, String site, boolean audio) {
                WebWebActivityClient.this.activity.videoAdapter.addVideo(size, type, link, name, page, chunked, site, audio);
                WebWebActivityClient.this.activity.updateVideoButton();
            }

            @Override
            public void onSearchStarted() {
                AppUtils.trustAllCertificates();
            }
        }.start();
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        // The bar is hidden again only in onPageFinished, so a page that never finishes leaves it
        // visible.
        this.activity.progressBar.setVisibility(View.VISIBLE);
        super.onPageStarted(webView, url, bitmap);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        this.activity.progressBar.setVisibility(View.GONE);
        // A new DatabaseHelper is made for each finished page, using the application context so
        // the helper does not hold the activity.
        new DatabaseHelper(this.activity.getApplicationContext()).insertHistory(webView.getTitle(), url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // A blocked site only shows a toast; the navigation still goes through.
        if (this.activity.blockedSites.contains(AppUtils.baseDomain(webResourceRequest.getUrl().toString()))) {
            Toast.makeText(this.activity, "Youtube video downloader is not supported according to google policy.", Toast.LENGTH_LONG).show();
        }
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }
}
