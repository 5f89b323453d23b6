/*
 * Runs the browser screen: a TouchableWebView inside a swipe-to-refresh layout, toolbar buttons
 * for navigation, a bottom-sheet menu (bookmark, bookmarks, copy, refresh, share, downloads,
 * history) and a floating button that toggles a list of videos found on the page. onCreate wires
 * these views and then loads pages in a fixed order: the start search URL, then any "URL" extra,
 * then the intent's data URI. Each later loadUrl replaces the earlier one, so the last source
 * present is the page shown. Page and chrome events go to WebWebActivityClient and
 * WebChromeHandler, which are given this activity. Page scripts reach processVideo through the
 * "FBDownloader" bridge to queue a file with DownloadManager. An interstitial may be shown on
 * leaving, and a native ad fills a placeholder when a "URL" extra is given.
 */
package com.C.Browser.Activity;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.C.Browser.BrowserMain;
import com.C.Browser.R;
import com.C.Browser.Browsers.TouchableWebView;
import com.C.Browser.Browsers.custom_video_view.CustomMediaController;
import com.C.Browser.Browsers.custom_video_view.CustomVideoView;
import com.C.Browser.History_Bookmarks.BookmarkActivity;
import com.C.Browser.History_Bookmarks.HistoryActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.browser.callbacks.WebWebActivityClient;
import app.browser.callbacks.WebAdListener;
import app.browser.callbacks.WebChromeHandler;
import app.browser.callbacks.WebDialogHandler;
import app.browser.callbacks.WebTapListener;
import app.browser.callbacks.WebVideoAdapter;
import app.history.BookmarkItem;
import app.history.DatabaseHelper;
import app.history.HistoryItem;
import app.video.list.VideoFoundList;
import h.l.b.d.a.m_2;
import h.l.b.d.a.n_2;
import h.l.b.d.a.u;
import h.l.b.d.a.w.k_2;
import h.l.b.d.f.a.db;
import h.l.b.d.f.a.fl2;
import h.l.b.d.f.a.gk2;
import h.l.b.d.f.a.kl2;
import h.l.b.d.f.a.nk2;
import h.l.b.d.f.a.r5;
import h.l.b.d.f.a.un2;
import h.l.b.d.f.a.vn2;
import h.l.b.d.f.a.yl2;
import h.l.b.d.f.a.z2;
import h.l.b.d.f.a.zk2;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * The activity is itself the click listener only for the found-videos button and that window's
 * close button; every other click uses an anonymous listener.
 */
@SuppressLint({"UseCompatLoadingForDrawables", "RequiresFeature"})
public class WebWebActivity extends MainActivity implements View.OnClickListener {

    public TouchableWebView webView;
    public String startUrl;
    public RelativeLayout bingRow, aolRow, duckDuckGoRow, duckDuckGoLiteRow, googleRow, startPageRow, yahooRow, yandexRow;

    // Starts false on each new instance; onCreate sets it true after the one-time WebView setup so
    // that block cannot run twice.
    public boolean initialized;
    public ProgressBar progressBar;
    public m_2 interstitialAd;
    // The launching intent's data URI, or null when there is none; onBackPressed reads it to
    // decide whether to call the interstitial before finishing.
    public Uri launchUri;

    public FloatingActionButton videosFoundHud;
    public View foundVideosWindow;
    public CustomVideoView videoView;
    public VideoFoundList videoAdapter;
    public ImageView closeVideosButton;
    public FrameLayout videoFoundLayout;
    public SwipeRefreshLayout swipeRefresh;
    public BottomSheetDialog bottomSheet;
    public SSLSocketFactory sslSocketFactory;
    // Built with Arrays.asList, so the list is fixed-size: set() works, but add or remove throws
    // UnsupportedOperationException.
    public List<String> blockedSites;

    // The native ad currently placed in the placeholder; the loaded callback calls a() on the
    // previous value before replacing it, and onDestroy calls a() on whatever is left.
    public k_2 nativeAd;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_web);
        DatabaseHelper db = new DatabaseHelper(getApplicationContext());


        // Captures the process-wide default HTTPS socket factory as it is when this screen is
        // created.
        sslSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();

        blockedSites = Arrays.asList(getResources().getStringArray(R.array.blocked_sites));
        applySearchEngine();
        // startUrl copies defaultSearchUrl once, after applySearchEngine() runs; the home button
        // instead reads defaultSearchUrl at click time.
        startUrl = defaultSearchUrl;

        webView = (TouchableWebView) findViewById(R.id.page);


        progressBar = (ProgressBar) findViewById(R.id.loadingPageProgress);
        swipeRefresh = findViewById(R.id.swipe);
        progressBar.setVisibility(View.GONE);
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("C-Browser", Context.MODE_PRIVATE);

        // "Check" defaults to 0, so the search-engine dialog opens only on the first launch;
        // commit() writes the 1 synchronously before the rest of onCreate runs.
        if (sharedPreferences.getInt("Check", 0) == 0) {
            BrowserMain.showDialog(this, Gravity.CENTER, R.layout.activity_dialog_multiple_search, new WebDialogHandler(this));
            getApplicationContext().getSharedPreferences("C-Browser", Context.MODE_PRIVATE).edit().putInt("Check", 1).commit();
        }


        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // loadUrl is asynchronous, so the replacement client below is in place before this
                // page finishes and can clear the spinner.
                webView.loadUrl(webView.getUrl());
                // The page's own client goes on, so found videos and history stay.
                webView.setWebViewClient(new WebWebActivityClient(WebWebActivity.this) {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Only the client installed by a swipe ever stops the refresh spinner;
                        // each swipe installs a fresh one.
                        swipeRefresh.setRefreshing(false);
                    }
                });


            }
        });


        interstitialAd = new m_2(this.getApplicationContext());
        interstitialAd.d("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.b(new h.l.b.d.a.e_2(new h.l.b.d.a.e_2.a()));
        interstitialAd.c(new WebAdListener(this));


        findViewById(R.id.Multi_nav).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view2) {
                BrowserMain.showDialog(WebWebActivity.this, Gravity.CENTER, R.layout.activity_dialog_multiple_search, new WebDialogHandler(WebWebActivity.this));
            }
        });

        findViewById(R.id.imgforward).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view2) {
                webView.goForward();
            }
        });
        findViewById(R.id.imgback).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view2) {
                webView.goBack();
            }
        });
        findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view2) {
                // Reads defaultSearchUrl at click time, so a search engine changed since onCreate
                // takes effect here but not in startUrl.
                webView.loadUrl(defaultSearchUrl);
            }
        });
        findViewById(R.id.imgtabs).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view2) {
                startActivity(new Intent(getApplicationContext(), com.C.Browser.VPN.Activity.MainActivity.class));
            }
        });


        bottomSheet = new BottomSheetDialog(this);
        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
        // Inflated once with viewGroup only as a layout-params parent (attach false); the same
        // view and dialog are reused for every menu open.
        final View bottomSheetView = LayoutInflater.from(getApplicationContext()).inflate(
                R.layout.bottomsheet_menu, viewGroup, false);
        bottomSheet.setContentView(bottomSheetView);
        bottomSheet.setCanceledOnTouchOutside(true);


        findViewById(R.id.imgmenu).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view2) {
                bottomSheet.show();
            }
        });


        bottomSheetView.findViewById(R.id.imgbookmark).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the title and URL as they are at tap time; both come from the WebView and
                // are null if no page has loaded.
                db.insertBookmark(webView.getTitle(), webView.getUrl());
                bottomSheet.dismiss();
            }
        });
        bottomSheetView.findViewById(R.id.imgbookmarks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<BookmarkItem> bookmarks = db.getBookmarks();
                Intent intent = new Intent(getApplicationContext(), BookmarkActivity.class);
                // The whole bookmark list is read at tap time and passed as a Serializable
                // ArrayList extra.
                intent.putExtra("BookmarksArray", bookmarks);
                startActivity(intent);

            }
        });
        bottomSheetView.findViewById(R.id.imgcopy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String copyurl = webView.getUrl();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("url", copyurl);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getApplicationContext(), "Copied", Toast.LENGTH_SHORT).show();
                bottomSheet.dismiss();
            }
        });
        bottomSheetView.findViewById(R.id.imgrefresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        bottomSheetView.findViewById(R.id.imgshare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                // Subject carries the page title and the text carries the URL, so receiving apps
                // get both.
                sendIntent.putExtra("android.intent.extra.SUBJECT", webView.getTitle());
                sendIntent.putExtra(Intent.EXTRA_TEXT, webView.getUrl());
                startActivity(Intent.createChooser(sendIntent, "Share Using.."));
            }
        });
        bottomSheetView.findViewById(R.id.imgDownloader).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), DownloadsActivity.class);
                startActivity(i);
                bottomSheet.dismiss();
            }
        });

        bottomSheetView.findViewById(R.id.imghistry).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view3) {
                bottomSheet.dismiss();
                // The history list is read from the database at tap time, after the sheet is
                // dismissed.
                ArrayList<HistoryItem> history = db.getHistory();
                Intent intent = new Intent(getApplicationContext(), HistoryActivity.class);


                intent.putExtra("array", history);
                startActivity(intent);
            }
        });


        videosFoundHud = (FloatingActionButton) findViewById(R.id.videosFoundHUD);
        // the button shows its own art, untinted
        videosFoundHud.setImageTintList(null);
        videosFoundHud.setOnClickListener(this);

        new GestureDetector(getApplicationContext(), new WebTapListener(WebWebActivity.this));

        videoFoundLayout = (FrameLayout) findViewById(R.id.videoFoundTV);
        videoView = (CustomVideoView) findViewById(R.id.videoFoundView);

        CustomMediaController mediaController = (CustomMediaController) findViewById(R.id.mediaFoundController);
        mediaController.setFullscreenEnabled(false);
        videoView.setMediaController(mediaController);
        videoFoundLayout.setVisibility(View.GONE);


        // old is null on a fresh instance; it is kept only so a previous window's visibility can
        // be carried onto the newly found view.
        View old = foundVideosWindow;
        foundVideosWindow = findViewById(R.id.foundVideosWindow);

        if (videoAdapter != null) {
            // An existing adapter is re-pointed at the new RecyclerView instead of being rebuilt,
            // so its found videos survive.
            videoAdapter.setRecyclerView((RecyclerView) foundVideosWindow.findViewById(R.id.videoList));
        } else {
            videoAdapter = new WebVideoAdapter(this, this,
                    (RecyclerView) foundVideosWindow.findViewById(R.id.videoList));
        }

        // Carry over the visibility of the previous found-videos window, if any
        if (old != null) {
            switch (old.getVisibility()) {
                case View.VISIBLE:
                    foundVideosWindow.setVisibility(View.VISIBLE);
                    break;
                case View.GONE:
                    foundVideosWindow.setVisibility(View.GONE);
                    break;
                case View.INVISIBLE:
                    foundVideosWindow.setVisibility(View.INVISIBLE);
                    break;
            }
        } else {
            foundVideosWindow.setVisibility(View.GONE);
        }
        closeVideosButton = (ImageView) foundVideosWindow.findViewById(R.id.foundVideosClose);
        closeVideosButton.setOnClickListener(this);
        // Called once the adapter and window exist, because it reads the video count and may hide
        // the window.
        updateVideoButton();


        if (!initialized) {
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setLoadWithOverviewMode(true);


            // Only methods annotated @JavascriptInterface, here processVideo, are callable from
            // page scripts; those calls arrive on a WebView background thread, not the UI thread.
            webView.addJavascriptInterface(this, "FBDownloader");
            webView.setWebViewClient(new WebWebActivityClient(this));
            webView.setWebChromeClient(new WebChromeHandler(this));
            webView.loadUrl(startUrl);

            initialized = true;
        }
        if (getIntent().getStringExtra("URL") != null) {
            Log.e("URL", getIntent().getStringExtra("URL"));

            webView.loadUrl(getIntent().getStringExtra("URL"));
            // The ad placeholder is made visible and filled only on this path, when a "URL" extra
            // was passed.
            FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
            frameLayout.setVisibility(View.VISIBLE);
            loadNativeAd(findViewById(R.id.fl_adplaceholder));

        }

        try {
            // With no data URI, launchUri is null and launchUri.toString() throws; the catch below
            // absorbs it and onCreate ends there.
            launchUri = getIntent().getData();
            webView.loadUrl(launchUri.toString());

            if (launchUri.toString().startsWith("http://")) {
                String url = launchUri.toString();
                url = url.replace("http://", "https://");
                webView.loadUrl(url);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    // Builds a native-ad request in steps, each in its own RemoteException try, so one failed step
    // is logged and the later steps still run. The loaded callback drops the new ad when the
    // activity is finishing, destroyed or changing configuration, else swaps it into nativeAd and
    // puts an inflated ad_unified view into frameLayout. A failed load shows a toast with the
    // error's domain, code and message.
    @Override
    public void loadNativeAd(FrameLayout frameLayout) {
        h.l.b.d.b.a.o(this, "context cannot be null");
        zk2 adClient = kl2.j.b;
        db mediationAdapter = new db();
        yl2 builder = (yl2) new fl2(adClient, this, "YOUR_NATIVE_AD_UNIT_ID", mediationAdapter).b(this, false);
        k_2.a loadedListener = new k_2.a() {
            @Override
            public void d(k_2 unifiedNativeAd) {
                // An ad that arrives after the screen is going away gets a() and is not stored, so
                // nothing holds it past onDestroy.
                if (isDestroyed() || isFinishing() || isChangingConfigurations()) {
                    unifiedNativeAd.a();
                    return;
                }
                // The old ad gets a() before nativeAd is overwritten, so at most one ad is held at
                // a time.
                k_2 currentNativeAd = nativeAd;
                if (currentNativeAd != null) {
                    currentNativeAd.a();
                }
                nativeAd = unifiedNativeAd;

                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                populateNativeAdView(unifiedNativeAd, adView);
                // Clears the placeholder first so repeated loads never stack two ad views.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);

            }
        };
        try {
            builder.o7(new r5(loadedListener));
        } catch (RemoteException e) {
            h.l.b.d.b.a.E2("Failed to add google native ad listener", e);
        }


        u.a videoOptionsBuilder = new u.a();
        videoOptionsBuilder.a = true;
        u videoOptions = videoOptionsBuilder.a();
        h.l.b.d.a.w.d.a adOptionsBuilder = new h.l.b.d.a.w.d.a();
        adOptionsBuilder.e = videoOptions;
        h.l.b.d.a.w.d adOptions = adOptionsBuilder.a();
        try {
            builder.x2(new z2(adOptions));
        } catch (RemoteException e) {
            h.l.b.d.b.a.E2("Failed to specify native ad options", e);
        }
        h.l.b.d.a.c adListener = new h.l.b.d.a.c() {
            @Override
            public void r(n_2 loadAdError) {
                String error = String.format("domain: %s, code: %d, message: %s", loadAdError.c, loadAdError.a, loadAdError.b);

                Toast.makeText(WebWebActivity.this, "Failed to load native ad with error " + error, Toast.LENGTH_SHORT)
                        .show();
            }
        };
        try {
            builder.z4(new gk2(adListener));
        } catch (RemoteException e) {
            h.l.b.d.b.a.E2("Failed to set AdListener.", e);
        }
        h.l.b.d.a.d adLoader;
        try {
            adLoader = new h.l.b.d.a.d(this, builder.L6());
        } catch (RemoteException e) {
            h.l.b.d.b.a.y2("Failed to build AdLoader.", e);
            adLoader = null;
        }
        un2 requestBuilder = new un2();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        vn2 adRequest = new vn2(requestBuilder);
        try {
            adLoader.b.T4(nk2.a(adLoader.a_4, adRequest));
        } catch (RemoteException e) {
            h.l.b.d.b.a.y2("Failed to load ad.", e);
        }

    }

    // Reloads by loading the current URL again rather than calling reload(), and unlike a swipe it
    // leaves the WebView client unchanged.
    private void refresh() {
        webView.loadUrl(webView.getUrl());
        bottomSheet.dismiss();

    }


    // Back is handled in tiers: first close the found-videos list if it is open with no player
    // showing, then close a playing or visible video, then step back in page history, and only
    // with no history left finish the screen.
    @Override
    public void onBackPressed() {
        if (foundVideosWindow.getVisibility() == View.VISIBLE && !videoView.isVideoShowing() && videoFoundLayout.getVisibility() == View.GONE) {

            foundVideosWindow.setVisibility(View.GONE);
            videosFoundHud.setVisibility(View.VISIBLE);

        } else if (videoView.isVideoShowing() || videoFoundLayout.getVisibility() == View.VISIBLE) {

            videoView.closeVideo(true);
            videoFoundLayout.setVisibility(View.GONE);

        } else {

            if (webView.canGoBack()) {

                webView.goBack();

            } else {

                // The interstitial is called only when the screen was not opened from a data URI
                // and the launching intent's "Ads" extra is exactly "true".
                if (this.launchUri == null && getIntent().getStringExtra("Ads").equals("true")) {


                    interstitialAd.f();


                }

                finish();

            }
        }
    }

    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            nativeAd.a();
        }
        // The WebView is destroyed before super.onDestroy so it is torn down while the activity's
        // views still exist.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pauses the WebView together with the activity; onResume resumes both in the same order.
        webView.onPause();
        Log.d("debug", "onPause: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        Log.d("debug", "onResume: ");
    }


    public void updateVideoButton() {
        Log.d("debug", "Activity found");
        // The video count is read on the calling thread; only the view changes are posted, and
        // runOnUiThread runs them at once when already on the UI thread. With a count of 0 the
        // button is greyed, disabled and hidden, and an open list closes too.
        runOnUiThread(videoAdapter.getVideoCount() > 0 ? new Runnable() {
            public void run() {


                videosFoundHud.setVisibility(View.VISIBLE);

                videosFoundHud.setBackgroundTintList(getResources().getColorStateList(R.color.colorAccent));

                videosFoundHud.setEnabled(true);

                // The expand_in animation replays on every call with a non-zero count, not only
                // when the first video appears.
                Animation animation = AnimationUtils.loadAnimation(WebWebActivity.this, R.anim.expand_in);
                videosFoundHud.startAnimation(animation);
            }

        } : new Runnable() {
            public void run() {
                videosFoundHud.setBackgroundTintList(getResources().getColorStateList(R.color.colorgray));
                videosFoundHud.setEnabled(false);
                videosFoundHud.setVisibility(View.GONE);
                if (foundVideosWindow.getVisibility() == View.VISIBLE) {
                    foundVideosWindow.setVisibility(View.GONE);
                }
            }
        });
    }


    // The button and the list window swap visibility, so exactly one of the two is shown after
    // either click.
    public void onClick(View v) {
        if (v == videosFoundHud) {
            foundVideosWindow.setVisibility(View.VISIBLE);
            videosFoundHud.setVisibility(View.GONE);
        } else if (v == closeVideosButton) {
            foundVideosWindow.setVisibility(View.GONE);
            videosFoundHud.setVisibility(View.VISIBLE);
        }


    }

    // Called from page scripts through the "FBDownloader" interface
    @JavascriptInterface
    public void processVideo(String url, String title) {
        try {
            // The folder lies under the root of external storage; mkdir below creates only this
            // last level and returns false if it fails.
            String videoFolderPath = Environment.getExternalStorageDirectory() + File.separator + "FacebookVideos" + File.separator;
            File videoFolderFile = new File(videoFolderPath);

            // A title's path separators stay in the file name, so the file stays in the folder.
            String videoPath = videoFolderPath + "/" + title.replace(File.separatorChar, '_') + ".mp4";
            String fileUrl = "file://" + videoPath;


            if (!videoFolderFile.exists()) {

                videoFolderFile.mkdir();

            }

            DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

            Uri downloadUri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(downloadUri);

            request.setDestinationUri(Uri.parse(fileUrl));

            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);

            downloadManager.enqueue(request);

            Toast.makeText(this, "Download Started", Toast.LENGTH_LONG).show();

        } catch (Exception e) {
            // Any failure, from a bad URL to a rejected destination, ends here and shows the
            // exception text; nothing is retried.
            Toast.makeText(this, "Download Failed: " + e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
