/*
 * Builds the home screen. Each button opens a screen, either through a ScreenOpener holding a
 * ready-made Intent or through an inline listener, and dialogs go through BrowserMain.showDialog
 * with a listener that wires the dialog's views once it is shown. Below the buttons come a
 * four-column grid of saved shortcuts plus an add tile, a row of news categories, a country picker
 * fed by the SDK's country list, and a news list. The news request lives in the static newsApiUrl,
 * which onCreate builds from the saved country and fetchNews reads, so it has to be set before
 * fetchNews runs.
 */
package com.C.Browser.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.C.Browser.BrowserMain;
import com.C.Browser.FileManager.DataActivity;
import com.C.Browser.FileManager.WhatsAppActivity;
import com.C.Browser.PDF.PDFActivity;
import com.C.Browser.R;
import com.C.Browser.Status.StatusActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import app.browser.callbacks.ActivityContext;
import app.browser.callbacks.DismissClickListener;
import app.browser.callbacks.LanguageDialog;
import app.browser.callbacks.RateAppClickListener;
import app.history.DatabaseHelper;
import app.launcher.LanguagePrefs;
import app.news.CategoryAdapter;
import app.news.CountryAdapter;
import app.news.NewsAdapter;
import app.news.NewsResponse;
import app.sdk.UnifiedSdk;
import app.ui.list.AppItem;
import app.ui.list.TopAppsAdapter;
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

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: a control for each screen of the app, the language and rate dialogs, the
 * shortcut tiles and the news of the saved country.
 */
public class MainActivity extends AppCompatActivity {

    /** The news service; the news requests are built on it. */
    public static String newsApiHost = "https://newsapi.org";
    /** The news request; CategoryClickListener and CountryClickListener point it at another country. */
    public static String newsApiUrl;

    /**
     * Found again on every setContentView; it is null when the current layout has no Multi_nav
     * view.
     */
    public ImageView searchEngineIcon;
    /**
     * Google until applySearchEngine picks the saved engine; the top-browser button opens this
     * URL.
     */
    public String defaultSearchUrl = "https://www.google.com";
    public LanguagePrefs settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        settings = BrowserMain.instance.getPrefs();

        // Each Intent is built once here and started again on every tap. The browser's Intent
        // carries the extra "Ads" as the text "true", not as a boolean.
        findViewById(R.id.btnBrowser).setOnClickListener(new ScreenOpener(new Intent(this, WebWebActivity.class).putExtra("Ads", "true")));
        findViewById(R.id.btnSearch).setOnClickListener(new ScreenOpener(new Intent(this, SearchActivity.class)));
        findViewById(R.id.btnTopBrowser).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the browser's home page for the saved search engine
                applySearchEngine();
                // applySearchEngine runs first, so the start URL follows the engine saved at the
                // time of the tap, not at creation.
                startActivity(new Intent(MainActivity.this, ActivityWebviewTop.class).putExtra("URL", defaultSearchUrl));
            }
        });
        findViewById(R.id.btnDownloads).setOnClickListener(new ScreenOpener(new Intent(this, DownloadsActivity.class)));
        findViewById(R.id.btnVpn).setOnClickListener(new ScreenOpener(new Intent(this, com.C.Browser.VPN.Activity.MainActivity.class)));
        findViewById(R.id.btnPdf).setOnClickListener(new ScreenOpener(new Intent(this, PDFActivity.class)));
        findViewById(R.id.btnWhatsApp).setOnClickListener(new ScreenOpener(new Intent(this, WhatsAppActivity.class)));
        findViewById(R.id.btnStatus).setOnClickListener(new ScreenOpener(new Intent(this, StatusActivity.class)));
        findViewById(R.id.btnGallery).setOnClickListener(new ScreenOpener(new Intent(this, DataActivity.class)));
        findViewById(R.id.btnLanguage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrowserMain.showDialog(MainActivity.this, Gravity.CENTER, R.layout.dialog_language, new LanguageDialog(MainActivity.this));
            }
        });
        findViewById(R.id.btnRate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrowserMain.showDialog(MainActivity.this, Gravity.CENTER, R.layout.dialog_rate, new BrowserMain.DialogShowListener() {
                    @Override
                    public void onShow(AlertDialog dialog) {
                        // One ActivityContext is shared by both buttons' listeners, and each
                        // listener also gets the dialog.
                        ActivityContext holder = new ActivityContext(MainActivity.this);
                        dialog.findViewById(R.id.tvRate).setOnClickListener(new RateAppClickListener(holder, dialog));
                        dialog.findViewById(R.id.tvLater).setOnClickListener(new DismissClickListener(holder, dialog));
                    }
                });
            }
        });

        // the saved shortcuts, then the tile that adds one
        ArrayList<AppItem> apps = new DatabaseHelper(this).getAddItems();
        // The add tile is a bare AppItem whose iconName is the text "R.drawable.add", a name
        // string rather than a resource id. It is appended after the saved shortcuts, so it is
        // always the last tile.
        AppItem addItem = new AppItem();
        addItem.iconName = "R.drawable.add";
        apps.add(addItem);
        RecyclerView topApps = findViewById(R.id.rvTopApps);
        // Four tiles per row: for example, five shortcuts plus the add tile fill one row and two
        // places of the next.
        topApps.setLayoutManager(new GridLayoutManager(this, 4));
        topApps.setAdapter(new TopAppsAdapter(this, apps));

        // the news countries are the VPN's server countries
        final List<h.c.d.c.f.d> countries = new ArrayList<>(UnifiedSdk.COUNTRIES);
        // The category row and the country dialog below share the one copied country list; it is
        // final so the dialog listener can capture it.
        RecyclerView categories = findViewById(R.id.rvCategory);
        categories.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        categories.setAdapter(new CategoryAdapter(this, this, countries));
        findViewById(R.id.imgNewsCountry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrowserMain.showDialog(MainActivity.this, Gravity.CENTER, R.layout.dialog_news_country, new BrowserMain.DialogShowListener() {
                    @Override
                    public void onShow(AlertDialog dialog) {
                        RecyclerView countryList = dialog.findViewById(R.id.rvCountry);
                        countryList.setLayoutManager(new LinearLayoutManager(MainActivity.this));
                        countryList.setAdapter(new CountryAdapter(MainActivity.this, MainActivity.this, countries, dialog));
                    }
                });
            }
        });

        RecyclerView news = findViewById(R.id.rvNews);
        news.setLayoutManager(new LinearLayoutManager(this));
        // Built from the saved country: with country "us" the request is newsApiHost +
        // /v2/top-headlines?country=us, and the key goes in twice, as the Authorization and the
        // apiKey query parameters.
        newsApiUrl = newsApiHost + "/v2/top-headlines?country=" + BrowserMain.instance.getSettings().getCountry() + "&Authorization=YOUR_NEWS_API_KEY&apiKey=YOUR_NEWS_API_KEY";
        // WebWebActivity shows its own page over this one: no ad or news for it
        if (getClass() == MainActivity.class) {
            // getClass() is compared exactly, not with instanceof, so every subclass skips both
            // the ad request and the news request.
            loadNativeAd(findViewById(R.id.fl_adplaceholder));
            fetchNews(this, this);
        }
    }

    /** Sets the home page and the engine icon for the saved search engine. */
    public void applySearchEngine() {
        // The numbers follow the search-engine numbering: 1 Bing, 2 Yahoo, 3 Yandex, 4 StartPage,
        // 5 and 6 DuckDuckGo, 7 AOL, 8 Google. Any other value leaves both the URL and the icon as
        // they were, so for example 0 keeps the Google default from the field.
        int currentEngine = BrowserMain.instance.getSettings().getSearchEngine();
        if (currentEngine == 8) {
            defaultSearchUrl = "https://www.google.com";
            searchEngineIcon.setImageResource(R.drawable.ic_google);
        } else if (currentEngine == 1) {
            defaultSearchUrl = "https://www.bing.com/";
            searchEngineIcon.setImageResource(R.drawable.bing);
        } else if (currentEngine == 2) {
            defaultSearchUrl = "https://yahoo.com/";
            searchEngineIcon.setImageResource(R.drawable.yahoo);
        } else if (currentEngine == 3) {
            defaultSearchUrl = "https://yandex.com/search/";
            searchEngineIcon.setImageResource(R.drawable.yandex);
        } else if (currentEngine == 4) {
            defaultSearchUrl = "https://www.startpage.com/";
            searchEngineIcon.setImageResource(R.drawable.startpage);
        } else if (currentEngine == 5 || currentEngine == 6) {
            // Both DuckDuckGo modes, full and lite, share one home page and one icon.
            defaultSearchUrl = "https://duckduckgo.com/";
            searchEngineIcon.setImageResource(R.drawable.duckduckgo);
        } else if (currentEngine == 7) {
            defaultSearchUrl = "https://search.aol.com/";
            searchEngineIcon.setImageResource(R.drawable.aol);
        }

    }

    /** Each layout shown (WebWebActivity sets its own) has its engine icon. */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after every layout change, including the one in onCreate, so applySearchEngine sets
        // the icon of whichever layout is showing.
        searchEngineIcon = findViewById(R.id.Multi_nav);
    }

    /** Loads one native ad into the frame. */
    public void loadNativeAd(FrameLayout frameLayout) {
        yl2 builder = (yl2) new fl2(kl2.j.b, this, "YOUR_NATIVE_AD_UNIT_ID", new db()).b(this, false);
        try {
            builder.o7(new r5(new k_2.a() {
                @Override
                public void d(k_2 nativeAd) {
                    // Inflating with a null parent drops the root's layout parameters, so the
                    // frame's defaults apply once the view is added.
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);
                    populateNativeAdView(nativeAd, adView);
                    // The frame is emptied first, so each ad delivered here replaces the earlier
                    // one and only the latest is shown.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            }));
            builder.z4(new gk2(new h.l.b.d.a.c() {
            }));
            h.l.b.d.a.d adLoader = new h.l.b.d.a.d(this, builder.L6());
            adLoader.b.T4(nk2.a(adLoader.a_4, new vn2(new un2())));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /** Binds the ad's texts to the ad view's parts and hands the ad to the view. */
    public static void populateNativeAdView(k_2 nativeAd, UnifiedNativeAdView adView) {
        // The four parts are registered before their texts are set, because the texts below are
        // written through the getters, which return the views registered here.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());
        ((TextView) adView.getBodyView()).setText(nativeAd.c());
        ((Button) adView.getCallToActionView()).setText(nativeAd.d());
        ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
        adView.setNativeAd(nativeAd);
    }

    /** Applies the language to this screen's resources and recreates it. */
    public void changeLanguage(String code) {
        // recreate() rebuilds the activity, so every view is inflated again with the new
        // language's strings.
        BrowserMain.applyLanguage(getResources(), code);
        recreate();
    }

    /** Starts its screen on a tap. */
    public class ScreenOpener implements View.OnClickListener {
        public final Intent intent;

        public ScreenOpener(Intent intent) {
            this.intent = intent;
        }

        @Override
        public void onClick(View v) {
            // The same Intent, built once when the listener was made, is started on each tap.
            startActivity(intent);
        }
    }

    /** Requests newsApiUrl and shows its articles in the activity's news list. */
    public static void fetchNews(final Context context, final Activity activity) {
        // The list is looked up once when the request is made; a good response replaces its
        // adapter.
        final RecyclerView newsList = activity.findViewById(R.id.rvNews);
        // A new request queue is made on each call. Volley delivers both listeners on the main
        // thread, so they can touch the list and show toasts directly.
        Volley.newRequestQueue(context).add(new StringRequest(newsApiUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                NewsResponse newsResponse;
                // A body that isn't valid JSON fails here with a toast; a parse that yields null
                // falls through to the next check.
                try {
                    newsResponse = new Gson().fromJson(response, NewsResponse.class);
                } catch (JsonParseException e) {
                    Toast.makeText(context, "Could not load the news", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A null response, null articles and an empty list all give the same "No news
                // found" toast and leave the previous list in place.
                if (newsResponse == null || newsResponse.getArticles() == null || newsResponse.getArticles().isEmpty()) {
                    Toast.makeText(context, "No news found", Toast.LENGTH_SHORT).show();
                    return;
                }
                newsList.setAdapter(new NewsAdapter(activity, newsResponse.getArticles()));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures and HTTP error statuses both end here.
                Toast.makeText(context, "Could not load the news", Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
