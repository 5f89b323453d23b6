/*
 * Builds a WebView browser screen around one start URL. At creation it reads the raw ad-filter
 * list into an AdFilter, reads the blocked-site array and takes the default SSL factory. It then
 * wires the found-videos button and panel, and sets a page client, a chrome client and a tap
 * detector that each get this activity. The found-video list (TopVideoAdapter) and
 * updateVideoButton keep the button's visibility in step with the video count. The interstitial is
 * set up at creation and used by onBackPressed.
 */
package com.C.Browser.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.C.Browser.R;

import app.browser.callbacks.ActivityAdListener;
import app.browser.callbacks.ActivityChromeClient;
import app.browser.callbacks.AdFilter;
import app.browser.callbacks.BrowserWebViewClient;
import app.browser.callbacks.TopVideoAdapter;
import app.browser.callbacks.VideoTapListener;
import app.video.list.VideoFoundList;
import h.l.b.d.a.m_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * The second in-app browser: opens the "URL" extra, blocks ads by the filter list in res/raw,
 * lists the media the page loads and offers an interstitial when the screen is left.
 */
public class ActivityWebviewTop extends AppCompatActivity implements View.OnClickListener {

    public WebView webView;
    public ProgressBar progressBar;
    public VideoFoundList videoAdapter;
    public SSLSocketFactory sslSocketFactory;
    public AdFilter adFilter;
    public List<String> blockedHosts;
    /** The button that opens the found videos. */
    public View videosButton;
    /** The panel of found videos; a tap on the page (or on the panel) closes it. */
    public View videoFoundLayout;
    public m_2 interstitialAd;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_top);
        sslSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        // Arrays.asList gives a fixed-size view over the array, so this list can't grow or shrink.
        blockedHosts = Arrays.asList(getResources().getStringArray(R.array.blocked_sites));

        // One filter a line, as AdFilter matches them.
        adFilter = new AdFilter();
        // try-with-resources closes the reader, and with it the raw resource stream, even when a
        // read fails; an IOException keeps whatever filters were read before it.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getResources().openRawResource(R.raw.ad_filters)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines are skipped and each kept line is trimmed, so "  x  " and "x" add
                // the same filter.
                if (!line.trim().isEmpty()) {
                    adFilter.filters.add(line.trim());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        progressBar = findViewById(R.id.topProgress);
        progressBar.setVisibility(View.GONE);
        videosButton = findViewById(R.id.topVideosButton);
        videosButton.setOnClickListener(this);
        videoFoundLayout = findViewById(R.id.topVideosWindow);
        videoFoundLayout.setOnClickListener(this);
        // The panel starts hidden and is opened only from the videos button in onClick.
        videoFoundLayout.setVisibility(View.GONE);
        videoAdapter = new TopVideoAdapter(this, this, findViewById(R.id.topVideoList));
        // Called only after the adapter exists, because updateVideoButton reads its count; with no
        // videos yet it hides the button and the panel.
        updateVideoButton();

        webView = findViewById(R.id.topWebView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new BrowserWebViewClient(this));
        webView.setWebChromeClient(new ActivityChromeClient(this));
        // The detector is final so the anonymous touch listener below can capture it.
        final GestureDetector gestureDetector = new GestureDetector(this, new VideoTapListener(this));
        webView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                gestureDetector.onTouchEvent(motionEvent);
                // Returning false leaves the event unconsumed, so the WebView still scrolls,
                // follows links and zooms while the detector only observes the same events.
                return false;
            }
        });

        interstitialAd = new m_2(getApplicationContext());
        interstitialAd.d("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.b(new h.l.b.d.a.e_2(new h.l.b.d.a.e_2.a()));
        interstitialAd.c(new ActivityAdListener(this));

        // Without the extra the WebView stays blank; the extra is read once to test it and again
        // to load it.
        if (getIntent().getStringExtra("URL") != null) {
            webView.loadUrl(getIntent().getStringExtra("URL"));
        }
    }

    /** Shows the videos button while videos are found; without videos the panel closes too. */
    public void updateVideoButton() {
        // runOnUiThread runs the Runnable at once on the UI thread and posts it otherwise, so this
        // can be called from other threads.
        runOnUiThread(new Runnable() {
            public void run() {
                // Example: a count of 2 shows the button and leaves the panel as it is; a count of
                // 0 hides both, so an empty panel can't stay open.
                if (videoAdapter.getVideoCount() > 0) {
                    videosButton.setVisibility(View.VISIBLE);
                } else {
                    videosButton.setVisibility(View.GONE);
                    videoFoundLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    public void onClick(View v) {
        // The two views are told apart by identity; onCreate registers this activity as the click
        // listener of both.
        if (v == videosButton) {
            videoFoundLayout.setVisibility(View.VISIBLE);
        } else if (v == videoFoundLayout) {
            videoFoundLayout.setVisibility(View.GONE);
        }
    }

    /** Back goes back in the page history; at the first page the interstitial (if loaded) closes the screen. */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else if (interstitialAd.a()) {
            interstitialAd.f();
        } else {
            super.onBackPressed();
        }
    }
}
