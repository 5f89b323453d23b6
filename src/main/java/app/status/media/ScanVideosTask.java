package app.status.media;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Background scan that refills the video fragment's list with .mp4 files.
 */
final public class ScanVideosTask implements Runnable {
    final public StatusVideoFragment fragment;
    final public File directory;

    public ScanVideosTask(StatusVideoFragment fragment, File directory) {
        this.fragment = fragment;
        this.directory = directory;
    }

    @Override
    final public void run() {
        File[] files = directory.listFiles();
        // The scan fills a list of its own, which replaces the fragment's on the main thread, so an
        // unreadable directory yields an empty list.
        final ArrayList<MediaItem> found = new ArrayList<>();
        if (files != null && files.length > 0) {
            Arrays.sort(files);
            for (File file : files) {
                MediaItem item = new MediaItem(file, file.getName(), file.getAbsolutePath());
                if (item.isVideo) {
                    found.add(item);
                }
            }
        }
        // The grid was shown before the scan ended: fill its list and tell the adapter, on the main
        // thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                fragment.items.clear();
                fragment.items.addAll(found);
                fragment.adapter.notifyDataSetChanged();
            }
        });
    }
}
