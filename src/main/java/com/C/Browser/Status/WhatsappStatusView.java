/*
 * Reads a MediaItem from the intent's "data" extra and shows it in one of two views. For a video
 * the image view is hidden and the video view plays the file; otherwise the video view is hidden
 * and Glide loads the item's path into the image view. The save and share buttons get listeners
 * that hold this activity.
 */
package com.C.Browser.Status;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.C.Browser.R;
import com.bumptech.glide.Glide;

import app.status.media.MediaItem;
import app.status.media.SaveClickListener;
import app.status.media.ShareClickListener;

/**
 * Viewer of one WhatsApp media file or status, given as the "data" extra: shows the image or plays
 * the video, with a save button and a share button.
 */
public class WhatsappStatusView extends AppCompatActivity {
    public static int state;
    public MediaItem statusItem;
    public ImageView imageView;
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_view);
        // The extra must be present and be a MediaItem; without it statusItem is null and the
        // isVideo read below throws.
        statusItem = (MediaItem) getIntent().getSerializableExtra("data");
        imageView = findViewById(R.id.ivStatus);
        videoView = findViewById(R.id.vvStatus);
        if (statusItem.isVideo) {
            imageView.setVisibility(View.GONE);
            // Videos play from the file field as a file URI, while images load from the path
            // field, so a MediaItem needs the field that matches its kind.
            videoView.setVideoURI(Uri.fromFile(statusItem.file));
            videoView.start();
        } else {
            videoView.setVisibility(View.GONE);
            Glide.with(this).load(statusItem.path).into(imageView);
        }
        findViewById(R.id.btnSave).setOnClickListener(new SaveClickListener(this));
        findViewById(R.id.btnShare).setOnClickListener(new ShareClickListener(this));
    }
}
