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
        // The scan fills a list of its own; the fragment's list, which the adapter reads, is replaced
        // on the main thread, so a rescan replaces it rather than appending to it.
        final ArrayList<MediaItem> found = new ArrayList<>();
        // listFiles returns null for a missing or unreadable directory, which leaves the list
        // empty.
        if (files != null && files.length > 0) {
            // Sorts by path name, not by date.
            Arrays.sort(files);
            for (File file : files) {
                MediaItem item = new MediaItem(file,file.getName(),file.getAbsolutePath());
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


    public StatusScanTask(ImageStatusFragment fragment, File directory) {
        this.fragment = fragment;
        this.directory = directory;
    }
}
