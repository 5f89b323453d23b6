/*
 * Takes a loaded native ad for AddActivity and shows it in six places. The same ad object goes to
 * showNativeAd for five placeholders, and the main placeholder gets an ad_unified view filled by
 * populateNativeAdView. The ad is kept in activity.nativeAd so that the next load can call a() on
 * it before replacing it.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.C.Browser.AddButton.AddActivity;
import com.C.Browser.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import h.l.b.d.a.w.k_2;

/**
 * NATIVE AD LOAD LISTENER FOR {@link AddActivity}
 *
 * @see AddActivity
 * @see h.l.b.d.a.w.k_2.a
 */

public class NativeAdLoadListener implements k_2.a{

    public final AddActivity activity;

    public NativeAdLoadListener(AddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(k_2 nativeAd) {
        // The activity is going away: discard the ad instead of showing it.
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            nativeAd.a();
            return;
        }

        if (activity.nativeAd != null) {
            activity.nativeAd.a();
        }
        activity.nativeAd = nativeAd;
        activity.showNativeAd(nativeAd, R.id.fl_adplaceholder2);
        activity.showNativeAd(nativeAd, R.id.fl_adplaceholder3);
        activity.showNativeAd(nativeAd, R.id.fl_adplaceholder4);
        activity.showNativeAd(nativeAd, R.id.fl_adplaceholder5);
        activity.showNativeAd(nativeAd, R.id.fl_adplaceholder6);
        // Show the ad.
        FrameLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder);
        LayoutInflater inflater = activity.getLayoutInflater();
        UnifiedNativeAdView adView = (UnifiedNativeAdView) inflater.inflate(R.layout.ad_unified, null);
        activity.populateNativeAdView(nativeAd, adView);
        // Clearing first keeps a second load from stacking a new ad view on top of the old one.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);

    }
}
