/*
 * Full-screen ad callbacks for the PDF activity's ad handler. Whether the ad is dismissed or fails
 * to show, control passes to the activity's continueAfterAd with the handler's ad, so the paused
 * flow resumes either way. The ad being shown is only logged.
 */
package app.pdf.files;

import android.util.Log;

import com.C.Browser.PDF.PDFActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAdListener extends FullScreenContentCallback {
    /**
     * Gives access to both the activity and the ad that continueAfterAd receives.
     */
    public final PDFActivity.PdfActivityAdHandler owner;

    public InterstitialAdListener(PDFActivity.PdfActivityAdHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.i("MainActivity", "onAdDismissedFullScreenContent");
        owner.activity.continueAfterAd(owner.ad);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.i("MainActivity", "onAdFailedToShowFullScreenContent");
        // An ad that can't show holds nothing up either.
        owner.activity.continueAfterAd(owner.ad);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.i("MainActivity", "onAdShowedFullScreenContent");
    }

}
