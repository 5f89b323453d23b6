/*
 * Handles page events for the WebView of ActivityWebviewTop. Each loaded resource goes to a
 * MediaLoaderTask whose callbacks add found videos to the activity's videoAdapter. Page start and
 * finish switch the progress views, and finish also adds a history row. Both interception
 * overloads answer ad-like URLs with an empty response while adBlockON is set, and navigation to a
 * host in blockedHosts shows a notice.
 */
package app.browser.callbacks;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import app.history.DatabaseHelper;
import app.util.AppUtils;
import app.video.list.detection.MediaLoaderTask;

import com.C.Browser.Activity.ActivityWebviewTop;
import com.C.Browser.BrowserMain;
import com.C.Browser.R;

import javax.net.ssl.HttpsURLConnection;

public class BrowserWebViewClient extends WebViewClient {
    public final ActivityWebviewTop activity;

    public BrowserWebViewClient(ActivityWebviewTop activityWebviewTop) {
        this.activity = activityWebviewTop;
    }

    @Override
    public void onLoadResource(WebView webView, String resourceUrl) {
        Log.d("fb :", "URL: " + resourceUrl);
        // Page URL and title are read before the task starts, so the task carries the values
        // current for this resource.
        final String pageUrl = webView.getUrl();
        final String pageTitle = webView.getTitle();
        new MediaLoaderTask(this.activity, resourceUrl, pageUrl, pageTitle){

            @Override
            public void onSearchFinished(boolean completed) {
                // Sets the activity's sslSocketFactory as the default again; the setting is static
                // and applies to every HttpsURLConnection in the process.
                HttpsURLConnection.setDefaultSSLSocketFactory(BrowserWebViewClient.this.activity.sslSocketFactory);
            }

            @Override
            public void onVideoFound(String size, String type, String link, String name, String page, boolean chunked, String site, boolean audio) {
                // Each hit is added and the button refreshed at once, so the count grows while the
                // page loads.
                BrowserWebViewClient.this.activity.videoAdapter.addVideo(size, type, link, name, page, chunked, site, audio);
                BrowserWebViewClient.this.activity.updateVideoButton();
            }

            @Override
            public void onSearchStarted() {
                AppUtils.trustAllCertificates();
            }
        }.start();
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        this.activity.progressBar.setVisibility(View.GONE);
        new DatabaseHelper(this.activity.getApplicationContext()).insertHistory(webView.getTitle(), url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        new Handler(Looper.getMainLooper()).post(new Runnable(){

            @Override
            public void run() {
            }
        });
        this.activity.findViewById(R.id.loadingProgress).setVisibility(View.GONE);
        // progressBar stays visible from here until onPageFinished hides it.
        this.activity.progressBar.setVisibility(View.VISIBLE);
        super.onPageStarted(webView, url, bitmap);
    }

    @Override
    @SuppressLint("NewApi")
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        // Three checks run in order: the adBlockON preference (true when unset), a quick test for
        // "ad", "banner" or "pop" anywhere in the URL, then adFilter. A filter alone does not
        // block: with filter "logo", a path like "/img/logo.png" with none of the three words
        // loads, while "/banner.js" with filter "banner" is blocked.
        if (BrowserMain.instance.getSharedPreferences("settings", 0).getBoolean(this.activity.getString(R.string.adBlockON), true) && (webResourceRequest.getUrl().toString().contains("ad") || webResourceRequest.getUrl().toString().contains("banner") || webResourceRequest.getUrl().toString().contains("pop")) && this.activity.adFilter.matchesFilter(webResourceRequest.getUrl().toString())) {
            Log.i("VDInfo", "Ads detected: " + webResourceRequest.getUrl().toString());
            // A response with null MIME type, encoding and data stands in for the resource, so
            // nothing is fetched.
            return new WebResourceResponse(null, null, null);
        }
        return null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        if (this.activity.blockedHosts.contains(AppUtils.baseDomain(webResourceRequest.getUrl().toString()))) {
            Log.d("vdd", "URL : " + webResourceRequest.getUrl().toString());
            Toast.makeText(this.activity, "Youtube video downloader is not supported according to google policy.", Toast.LENGTH_LONG).show();
        }
        // The toast does not stop navigation; the result comes from super in every case.
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        Log.d("VDDebug", "Url: " + url);
        // Same three checks as the request overload, reading the same "settings" file and key
        // through the application context.
        if (this.activity.getApplicationContext().getSharedPreferences("settings", 0).getBoolean(this.activity.getString(R.string.adBlockON), true) && (url.contains("ad") || url.contains("banner") || url.contains("pop")) && this.activity.adFilter.matchesFilter(url)) {
            Log.d("VDDebug", "Ads detected: " + url);
            return new WebResourceResponse(null, null, null);
        }
        return super.shouldInterceptRequest(webView, url);
    }

}
