package app.gallery;

import android.os.Handler;
import android.os.Looper;

import app.status.media.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Fills the fragment's list off the main thread, then tells the adapter on the main thread.
 */
public final class StatusScanTask implements Runnable {
    public final ImageStatusFragment fragment;
    public final File directory;

    @Override
    public final void run() {
        ImageStatusFragment fragment = this.fragment;
        File[] files = this.directory.listFiles();
        ArrayList<MediaItem> arrayList = fragment.files;
        // Clearing first means a rescan replaces the list rather than appending to it.
        arrayList.clear();
        // listFiles returns null for a missing or unreadable directory, which leaves the list
        // empty.
        if (files != null && files.length > 0) {
            // Sorts by path name, not by date.
            Arrays.sort(files);
            for (File file : files) {
                MediaItem dataClass = new MediaItem(file,file.getName(),file.getAbsolutePath());
                fragment.files.add(dataClass);
            }
        }
        // The list was filled after the grid was shown: tell the adapter, on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                fragment.adapter.notifyDataSetChanged();
            }
        });
    }


    public StatusScanTask(ImageStatusFragment fragment, File directory) {
        this.fragment = fragment;
        this.directory = directory;
    }
}
