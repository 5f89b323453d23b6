/*
 * Shows nine media folders in a ViewPager, each page a fragment given a relative path under
 * Android/media, with nine tab views above it. onCreate inflates the layout, calls ui.a with an
 * AdLoadCallback, builds the pager adapter, binds each tab's click to its page index and registers
 * a scroll listener that swaps the tab backgrounds. Page order, tab indices and listener branches
 * must all use the same 0 to 8 numbering. On back press the default handling runs; then, when
 * BrowserMain.instance.adsEnabled is true and the static interstitialAd is not null,
 * interstitialAd is passed this activity.
 */
package com.C.Browser.FileManager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.C.Browser.BrowserMain;
import com.C.Browser.R;

import app.gallery.AdLoadCallback;
import app.gallery.ImageStatusFragment;
import app.gallery.VideoStatusFragment;

import h.l.b.d.a.e_2;
import h.l.b.d.a.q_2;
import h.l.b.d.f.a.ui;

import java.util.ArrayList;
import java.util.List;

public class WhatsAppActivity extends AppCompatActivity {
    /**
     * Static, so one value is shared by every instance of this activity; this class only reads it,
     * and a null value makes onBackPressed skip the call.
     */
    public static ui interstitialAd;
    public ViewPager viewPager;

    @Override
    public void onBackPressed() {
        // The default back handling runs first, not instead of the ad branch below.
        super.onBackPressed();
        // Reads the flag through BrowserMain.instance, which must already be set or this throws
        // NullPointerException.
        if (BrowserMain.instance.adsEnabled) {
            // The callback's only method has an empty body, so nothing in this activity depends on
            // it being called.
            q_2 adCallback = new q_2() {

                @Override
                public void a(h.l.b.d.a.e0.a item) {

                }
            };
            // Copying the static field into a local means the null check and the call use the same
            // reference even if the field is reassigned in between.
            ui ad = interstitialAd;
            if (ad != null) {
                ad.b(this, adCallback);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp);
        // setContentView has to come before this lookup or findViewById returns null, and
        // everything below uses the pager.
        this.viewPager = findViewById(R.id.vpMain);
        // ButterKnife binds against the decor view, which contains the layout inflated above, so
        // this call must stay after setContentView.
        ButterKnife.bind(this, getWindow().getDecorView());
        // Runs on every onCreate, including recreations, with this activity passed both as the
        // first argument and twice into AdLoadCallback.
        ui.a(this, "ca-app-pub-0000000000000000/0000000000", new e_2(new e_2.a()), new AdLoadCallback(this, this));
        // The adapter uses the support FragmentManager; all nine pages are added before
        // setAdapter, so the pager sees a count of 9 from its first layout.
        MediaPagerAdapter adapter = new MediaPagerAdapter(getSupportFragmentManager());
        // List order fixes each page's index: images 0, videos 1, stickers 2, documents 3, audio
        // 4, gifs 5, profile photos 6, wallpaper 7, voice notes 8. The paths have no leading
        // slash, so they are relative.
        adapter.pages.add(new ImageStatusFragment("Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images"));
        // Only two fragment types are used: the video-status fragment serves videos, audio,
        // animated gifs and voice notes, and the image-status fragment serves the other five
        // folders.
        adapter.pages.add(new VideoStatusFragment("Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video"));
        adapter.pages.add(new ImageStatusFragment("Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Stickers"));
        adapter.pages.add(new ImageStatusFragment("Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Documents"));
        adapter.pages.add(new VideoStatusFragment("Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Audio"));
        adapter.pages.add(new VideoStatusFragment("Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Animated Gifs"));
        adapter.pages.add(new ImageStatusFragment("Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Profile Photos"));
        adapter.pages.add(new ImageStatusFragment("Android/media/com.whatsapp/WhatsApp/Media/Wallpaper"));
        adapter.pages.add(new VideoStatusFragment("Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Voice Notes"));
        this.viewPager.setAdapter(adapter);
        // Nine pages above, nine tabs here.
        setupTabClickListener(R.id.tvImages, 0);
        setupTabClickListener(R.id.tvVideos, 1);
        setupTabClickListener(R.id.tvStickers, 2);
        setupTabClickListener(R.id.tvDocuments, 3);
        setupTabClickListener(R.id.tvAudios, 4);
        setupTabClickListener(R.id.tvGifs, 5);
        setupTabClickListener(R.id.tvProfilePhotos, 6);
        setupTabClickListener(R.id.tvWallpaper, 7);
        // Every index here must match the page list; an index past 8 would not fail, since
        // ViewPager.setCurrentItem clamps it to the last page.
        setupTabClickListener(R.id.tvVoiceNotes, 8);

        // setOnPageChangeListener keeps a single listener and replaces any set before, unlike
        // addOnPageChangeListener.
        this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Left empty; the highlight is driven from onPageScrolled instead, so it also updates
            // during a drag, not only when a page settles.
            @Override
            public void onPageSelected(int position) {
            }

            // Highlights the tab of the current page and resets the others.
            @Override
            @SuppressLint({"UseCompatLoadingForDrawables"})
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Position is the leftmost page currently shown, not the page being dragged to.
                // Dragging from page 0 to 1 keeps position 0, and tvImages stays highlighted until
                // page 1 settles at offset 0. Dragging back from 1 to 0 switches to position 0 as
                // soon as page 0 starts to show. Each branch looks up all nine views and loads
                // nine drawables on every scroll callback.
                if (position == 0) {
                    // Each branch gives its own tab the add_image drawable and the other eight the
                    // multiple drawable, so the branches differ only in which line uses add_image.
                    WhatsAppActivity.this.findViewById(R.id.tvImages).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.add_image));
                    WhatsAppActivity.this.findViewById(R.id.tvVideos).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvStickers).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvDocuments).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvAudios).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvGifs).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvProfilePhotos).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvWallpaper).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvVoiceNotes).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                } else if (position == 1) {
                    // Position 1, the video page, highlights tvVideos.
                    WhatsAppActivity.this.findViewById(R.id.tvImages).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvVideos).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.add_image));
                    WhatsAppActivity.this.findViewById(R.id.tvStickers).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvDocuments).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvAudios).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvGifs).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvProfilePhotos).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvWallpaper).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvVoiceNotes).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                } else if (position == 2) {
                    // Position 2 highlights tvStickers.
                    WhatsAppActivity.this.findViewById(R.id.tvImages).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvVideos).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvStickers).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.add_image));
                    WhatsAppActivity.this.findViewById(R.id.tvDocuments).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvAudios).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvGifs).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvProfilePhotos).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvWallpaper).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvVoiceNotes).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                } else if (position == 3) {
                    // Position 3 highlights tvDocuments, although that page is an image-status
                    // fragment.
                    WhatsAppActivity.this.findViewById(R.id.tvImages).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvVideos).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvStickers).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvDocuments).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.add_image));
                    WhatsAppActivity.this.findViewById(R.id.tvAudios).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvGifs).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvProfilePhotos).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvWallpaper).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvVoiceNotes).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                } else if (position == 4) {
                    // Position 4 highlights tvAudios.
                    WhatsAppActivity.this.findViewById(R.id.tvImages).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvVideos).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvStickers).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvDocuments).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvAudios).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.add_image));
                    WhatsAppActivity.this.findViewById(R.id.tvGifs).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvProfilePhotos).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvWallpaper).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvVoiceNotes).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                } else if (position == 5) {
                    // Position 5 highlights tvGifs.
                    WhatsAppActivity.this.findViewById(R.id.tvImages).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvVideos).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvStickers).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvDocuments).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvAudios).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvGifs).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.add_image));
                    WhatsAppActivity.this.findViewById(R.id.tvProfilePhotos).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvWallpaper).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvVoiceNotes).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                } else if (position == 6) {
                    // Position 6 highlights tvProfilePhotos.
                    WhatsAppActivity.this.findViewById(R.id.tvImages).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvVideos).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvStickers).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvDocuments).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvAudios).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvGifs).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvProfilePhotos).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.add_image));
                    WhatsAppActivity.this.findViewById(R.id.tvWallpaper).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvVoiceNotes).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                } else if (position == 7) {
                    // Position 7 highlights tvWallpaper.
                    WhatsAppActivity.this.findViewById(R.id.tvImages).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvVideos).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvStickers).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvDocuments).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvAudios).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvGifs).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvProfilePhotos).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvWallpaper).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.add_image));
                    WhatsAppActivity.this.findViewById(R.id.tvVoiceNotes).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                } else if (position == 8) {
                    // Position 8 is the last branch; any higher position, which a tenth page would
                    // produce, matches none and leaves every background as it was.
                    WhatsAppActivity.this.findViewById(R.id.tvImages).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvVideos).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvStickers).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvDocuments).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvAudios).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvGifs).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvProfilePhotos).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    WhatsAppActivity.this.findViewById(R.id.tvWallpaper).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.multiple));
                    // Highlights the voice notes label, the ninth page.
                    WhatsAppActivity.this.findViewById(R.id.tvVoiceNotes).setBackground(WhatsAppActivity.this.getResources().getDrawable(R.drawable.add_image));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Binds a tab view to a page index. findViewById searches the current content view, so this
     * must run after setContentView, and an id missing from the layout gives a
     * NullPointerException here. The index parameter is final so the anonymous listener can
     * capture it.
     */
    public void setupTabClickListener(int textViewRes, final int position) {
        findViewById(textViewRes).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View viewArg) {
                // Changing the page this way also fires onPageScrolled, so the tab highlight
                // follows a tapped tab as well as a swipe.
                WhatsAppActivity.this.viewPager.setCurrentItem(position);
            }
        });
    }

    /**
     * Supplies the pager with fragments from a list the caller fills; getItem returns the prebuilt
     * instance at that index instead of creating a new one.
     */
    public class MediaPagerAdapter extends FragmentPagerAdapter {

        public MediaPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Filled in onCreate before the adapter is set; pages added later would need
         * notifyDataSetChanged before the pager sees them.
         */
        public final List<Fragment> pages = new ArrayList<>();

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment for the position is already in
            // the FragmentManager. After the activity is recreated, the restored fragments are
            // shown and these new instances are not used. An index past the list size throws
            // IndexOutOfBoundsException.
            return this.pages.get(position);
        }

        @Override
        public int getCount() {
            // The count follows the list size, nine after onCreate, which bounds every position
            // the pager passes to getItem and onPageScrolled.
            return this.pages.size();
        }
    }
}
