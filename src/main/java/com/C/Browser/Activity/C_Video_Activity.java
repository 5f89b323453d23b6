/*
 * Plays one video from its URI extra in a VideoView with the standard media controls, and sets up
 * an interstitial whose listener, VideoAdListener, is bound to this activity. A back press goes
 * through onBackPressed, which chooses between the interstitial and the normal close.
 */
package com.C.Browser.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.C.Browser.R;

import app.browser.callbacks.VideoAdListener;
import h.l.b.d.a.m_2;

/**
 * Plays the video of the "url" extra; when it is left, the interstitial (if loaded) is shown and
 * its closing closes the screen.
 */
public class C_Video_Activity extends AppCompatActivity {

    public VideoView videoView;
    public m_2 interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c_video);
        videoView = findViewById(R.id.cVideoView);
        videoView.setMediaController(new MediaController(this));
        // Without the extra nothing is played. Uri.parse does not check the string, so a malformed
        // value fails only when playback starts.
        if (getIntent().getStringExtra("url") != null) {
            videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
            videoView.start();
        }

        interstitialAd = new m_2(getApplicationContext());
        interstitialAd.d("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.b(new h.l.b.d.a.e_2(new h.l.b.d.a.e_2.a()));
        interstitialAd.c(new VideoAdListener(this));
    }

    @Override
    public void onBackPressed() {
        if (interstitialAd.a()) {
            interstitialAd.f();
        } else {
            super.onBackPressed();
        }
    }
}
