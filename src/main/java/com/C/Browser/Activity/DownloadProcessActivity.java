package com.C.Browser.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.C.Browser.R;

import app.browser.callbacks.DownloadDoneUpdater;
import app.video.list.model.DownloadItem;

import java.io.File;

/**
 * Shows one download started from the browser's found-videos list (extra "video"): its progress,
 * as the bytes on disk over the declared size, and then, through DownloadDoneUpdater, its end. An
 * item of unknown size is not downloaded and shows as failed.
 */
public class DownloadProcessActivity extends AppCompatActivity {
    public DownloadItem downloadInfo;
    public boolean downloadFailed;
    public ProgressBar progressBar;
    public File file;
    public Handler handler;

    /** Checks the file every half second until it reaches the declared size. */
    public Runnable progressUpdater = new Runnable() {
        public void run() {
            // An unknown size ends the check at once, before anything is parsed. Otherwise the
            // file counts as done once it reaches the declared size.
            if (downloadInfo.size.equals("unknown") || file.length() >= Long.parseLong(downloadInfo.size)) {
                handler.post(new DownloadDoneUpdater(DownloadProcessActivity.this));
                return;
            }
            // Computed in long before the cast: 2,500,000 of 10,000,000 bytes gives 25.
            progressBar.setProgress((int) (file.length() * 100 / Long.parseLong(downloadInfo.size)));
            // Reposts itself until the check ends; then DownloadDoneUpdater runs instead.
            handler.postDelayed(this, 500);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_process);
        downloadInfo = (DownloadItem) getIntent().getSerializableExtra("video");
        progressBar = findViewById(R.id.progressBar);
        // Looked up by the item's name and type: name "clip" and type "mp4" give clip.mp4 in the
        // public folder named after the app.
        file = new File(Environment.getExternalStoragePublicDirectory(getString(R.string.app_name)),
                downloadInfo.name + "." + downloadInfo.type);
        ((TextView) findViewById(R.id.tvSize)).setText(file.getName());
        findViewById(R.id.tvPlay).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Retry goes back to the page, whose list offers the video again.
                if (downloadFailed) {
                    finish();
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The authority must match a FileProvider the app declares, or getUriForFile
                // throws. A content uri is needed to hand the file to another app.
                intent.setDataAndType(FileProvider.getUriForFile(getApplicationContext(),
                        "com.C.Browser.fileprovider", file), "video/*");
                // Lets the chosen player read the file through the content uri.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
            }
        });
        findViewById(R.id.tvOpenDownload).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(DownloadProcessActivity.this, DownloadsActivity.class));
                // Finished so that going back from the downloads list skips this screen.
                finish();
            }
        });
        handler = new Handler(Looper.getMainLooper());
        // The first check runs right away, on the main thread.
        handler.post(progressUpdater);
    }

    @Override
    protected void onDestroy() {
        // Stops the polling so it never touches a destroyed screen.
        handler.removeCallbacks(progressUpdater);
        super.onDestroy();
    }
}
