package app.pdf.files;

import android.util.Log;

import com.C.Browser.PDF.PDFActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAdListener extends FullScreenContentCallback {
    public final PDFActivity.PdfActivityAdHandler owner;

    public InterstitialAdListener(PDFActivity.PdfActivityAdHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.i("MainActivity", "onAdDismissedFullScreenContent");
        // continueAfterAd is reached only on dismissal. A failure to show only logs, so this
        // listener continues nothing then.
        owner.activity.continueAfterAd(owner.ad);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.i("MainActivity", "onAdFailedToShowFullScreenContent");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.i("MainActivity", "onAdShowedFullScreenContent");
    }

}
