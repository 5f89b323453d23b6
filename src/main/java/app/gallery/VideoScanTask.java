package app.gallery;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.status.media.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Same scan as the image task, filling the video fragment's list on a background thread.
 */
public final class VideoScanTask implements Runnable {
    public final VideoStatusFragment fragment;
    public final File directory;

    @Override
    public final void run() {
        VideoStatusFragment fragment = this.fragment;
        File[] files = this.directory.listFiles();
        // The scan fills a list of its own; the fragment's list, which the adapter reads, is replaced
        // on the main thread, so a rescan replaces it rather than appending to it.
        final ArrayList<MediaItem> found = new ArrayList<>();
        if (files != null && files.length > 0) {
            // Path order, so the grid is alphabetical.
            Arrays.sort(files);
            for (File file : files) {
                MediaItem item = new MediaItem(file,file.getName(),file.getAbsolutePath());
                // Logs each file name found at error level.
                Log.e("Data",file.getName());
                found.add(item);
            }
        }
        // The grid was shown before the scan ended: fill its list and tell the adapter, on the main
        // thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                fragment.files.clear();
                fragment.files.addAll(found);
                fragment.adapter.notifyDataSetChanged();
            }
        });
    }


    public VideoScanTask(VideoStatusFragment fragment, File directory) {
        this.fragment = fragment;
        this.directory = directory;
    }
}
