/*
 * Plays one video. A CustomVideoView made in code is the whole content and gets system media
 * controls, then starts on the "url" extra's URI at once; the "name" extra becomes the title.
 */
package com.C.Browser.Browsers;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;

import androidx.appcompat.app.AppCompatActivity;

import com.C.Browser.Browsers.custom_video_view.CustomVideoView;

/**
 * Plays the video of the "url" extra, titled with the "name" extra.
 */
public class VideoPlayActivity extends AppCompatActivity {
    public CustomVideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("name"));
        videoView = new CustomVideoView(this, null);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        // A missing "url" extra makes Uri.parse throw.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.start();
    }
}
