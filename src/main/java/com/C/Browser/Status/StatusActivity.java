/*
 * Builds a two-tab pager over StatusImageFragment and StatusVideoFragment, and TabLayout takes its
 * labels from the adapter's page titles. onCreate also starts an ad load whose result goes to an
 * AdLoadCallback holding this activity. onBackPressed reads the static interstitialAd field and
 * calls b on it only when BrowserMain.instance.adsEnabled is set and the field is non-null.
 */
package com.C.Browser.Status;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.C.Browser.BrowserMain;
import com.C.Browser.R;
import com.google.android.material.tabs.TabLayout;

import app.status.media.AdLoadCallback;
import app.status.media.StatusImageFragment;
import app.status.media.StatusVideoFragment;

import h.l.b.d.a.e_2;
import h.l.b.d.a.e0.a;
import h.l.b.d.a.q_2;
import h.l.b.d.f.a.ui;

/**
 * The status saver: an images tab and a videos tab over WhatsApp's .Statuses folder. Leaving it
 * shows the full-screen ad that AdLoadCallback stored, when ads are on.
 */
public class StatusActivity extends AppCompatActivity {
    /**
     * Static and null by default; onBackPressed skips it while it is null.
     */
    public static ui interstitialAd;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);
        // The ad load is started before the pager is built, so the pager setup does not wait for
        // its result.
        ui.a(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new e_2(new e_2.a()), new AdLoadCallback(this));
        viewPager = findViewById(R.id.vpMain);
        // The fragments are created once per onCreate and kept in this array, so getItem returns
        // the same instances. pages and titles must stay the same length and in the same order,
        // because position indexes both.
        final Fragment[] pages = {new StatusImageFragment(), new StatusVideoFragment()};
        final int[] titles = {R.string.status_images, R.string.status_videos};
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Resolved from string resources on each call: position 0 labels the images tab
                // and position 1 the videos tab.
                return getString(titles[position]);
            }
        });
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, so the activity has already begun finishing before the
        // ad call. The static field is copied into a local so the null test and the call see the
        // same value.
        super.onBackPressed();
        ui ad = interstitialAd;
        if (BrowserMain.instance.adsEnabled && ad != null) {
            // The callback's a method is empty, so nothing is done with the item it receives.
            ad.b(this, new q_2() {
                @Override
                public void a(a item) {
                }
            });
        }
    }
}
