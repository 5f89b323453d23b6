/*
 * Shows a web page in a WebView loaded from the "URL" intent extra, with pull-to-refresh handled
 * by WebRefreshListener and an interstitial object prepared at the start of onCreate. The
 * page-finished callback stops the refresh spinner. The back key walks WebView history before it
 * closes the activity, and calls into the interstitial first when BrowserMain.instance.adsEnabled
 * is set.
 */
package com.C.Browser.AddButton;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.C.Browser.BrowserMain;
import com.C.Browser.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.list.TopAppsAdListener;
import app.ui.list.WebRefreshListener;
import h.l.b.d.a.e_2;
import h.l.b.d.a.m_2;

public class TopApps extends AppCompatActivity {

    public SwipeRefreshLayout swipeRefreshLayout;
    public WebView webView;
    /**
     * Built at the start of onCreate, before any view lookups, and read again in onKeyDown.
     */
    public m_2 interstitialAd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_apps);
        this.interstitialAd = new m_2(this);
        this.interstitialAd.d("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        this.interstitialAd.b(new e_2(new e_2.a()));

        this.interstitialAd.c(new TopAppsAdListener(this));

        swipeRefreshLayout = findViewById(R.id.swipe);
        swipeRefreshLayout.setOnRefreshListener(new WebRefreshListener(this));
        // If the extra is absent, startUrl is null and is passed straight to loadUrl.
        String startUrl=getIntent().getStringExtra("URL");
        webView=findViewById(R.id.webviewtop);
        webView.loadUrl(startUrl);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Clears the spinner that a swipe started once the page has finished loading.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        if ((event.getAction()== KeyEvent.ACTION_DOWN) && (keycode== KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                // Both conditions must hold for the interstitial calls to run, but the activity
                // finishes either way, so this branch runs only when there is no history left to
                // go back to.
                if (BrowserMain.instance.adsEnabled && interstitialAd.a()) {
                    interstitialAd.f();
                }
                finish();
            }
            // Consumes the back press so the default handler does not also close the activity.
            return true;
        }
        return super.onKeyDown(keycode, event);
    }
}
