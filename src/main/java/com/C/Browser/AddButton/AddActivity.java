/*
 * Builds a list of sites from two string arrays read side by side. Each row is inflated from
 * item_add_site, takes as its left icon the drawable named after the site, and gets a click
 * listener built with this activity, the name prefixed with "R.drawable." and the URL. onCreate
 * also keeps the "DataToAdd" extra, opens a DatabaseHelper, finds six ad frames and starts a
 * native ad request. The request's load and error listeners are built around this activity.
 */
package com.C.Browser.AddButton;

import android.os.Bundle;
import android.os.RemoteException;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.C.Browser.Activity.MainActivity;
import com.C.Browser.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.history.DatabaseHelper;
import app.ui.list.AddConfirmClickListener;
import app.ui.list.NativeAdErrorListener;
import app.ui.list.NativeAdLoadListener;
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

/**
 * Lists the sites that can be added as shortcuts (the add_site_names and add_site_urls arrays);
 * a site's row saves it when the screen was opened to add ("DataToAdd" = "ADD").
 */
public class AddActivity extends AppCompatActivity {

    /**
     * Holds the "DataToAdd" extra, or null when the intent has none.
     */
    public String category;
    public DatabaseHelper imageHelper;
    /**
     * Found once in onCreate; showNativeAd takes a frame id rather than one of these fields.
     */
    public FrameLayout adPlaceholder1, adPlaceholder2, adPlaceholder3, adPlaceholder4, adPlaceholder5, adPlaceholder6;
    public k_2 nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add);
        category = getIntent().getStringExtra("DataToAdd");
        imageHelper = new DatabaseHelper(this);
        adPlaceholder1 = findViewById(R.id.fl_adplaceholder);
        adPlaceholder2 = findViewById(R.id.fl_adplaceholder2);
        adPlaceholder3 = findViewById(R.id.fl_adplaceholder3);
        adPlaceholder4 = findViewById(R.id.fl_adplaceholder4);
        adPlaceholder5 = findViewById(R.id.fl_adplaceholder5);
        adPlaceholder6 = findViewById(R.id.fl_adplaceholder6);

        // one row per site, its icon the drawable of the site's name
        String[] names = getResources().getStringArray(R.array.add_site_names);
        // Read at the same index as names, so urls needs at least as many entries as names, or the
        // loop throws ArrayIndexOutOfBoundsException.
        String[] urls = getResources().getStringArray(R.array.add_site_urls);
        LinearLayout sites = findViewById(R.id.llSites);
        for (int i = 0; i < names.length; i++) {
            TextView site = (TextView) getLayoutInflater().inflate(R.layout.item_add_site, sites, false);
            site.setText(names[i]);
            // getIdentifier returns 0 when no drawable has that name, and a 0 leaves the row
            // without an icon.
            site.setCompoundDrawablesWithIntrinsicBounds(getResources().getIdentifier(names[i], "drawable", getPackageName()), 0, 0, 0);
            // The listener gets the text "R.drawable.<name>", not the resolved drawable id.
            site.setOnClickListener(new AddConfirmClickListener(this, "R.drawable." + names[i], urls[i]));
            sites.addView(site);
        }

        yl2 builder = (yl2) new fl2(kl2.j.b, this, "YOUR_NATIVE_AD_UNIT_ID", new db()).b(this, false);
        // Any RemoteException from these calls is only printed, and the screen then stays without
        // an ad.
        try {
            builder.o7(new r5(new NativeAdLoadListener(this)));
            builder.z4(new gk2(new NativeAdErrorListener(this)));
            h.l.b.d.a.d adLoader = new h.l.b.d.a.d(this, builder.L6());
            adLoader.b.T4(nk2.a(adLoader.a_4, new vn2(new un2())));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /** Shows the ad in the frame with that id. */
    public void showNativeAd(k_2 ad, int containerId) {
        // With a null parent the root's layout attributes are dropped; the frame gives the view
        // its default params when addView runs.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);
        populateNativeAdView(ad, adView);
        FrameLayout frameLayout = findViewById(containerId);
        // Clearing first means a later ad for the same frame replaces the earlier one instead of
        // stacking under it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

    /**
     * Passes the work to MainActivity's static method, so both screens fill an ad view the same
     * way.
     */
    public void populateNativeAdView(k_2 ad, UnifiedNativeAdView adView) {
        MainActivity.populateNativeAdView(ad, adView);
    }
}
