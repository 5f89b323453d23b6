package app.status.media;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Background scan that refills the image fragment's list with .jpg files.
 */
final public class ScanImagesTask implements Runnable {
    final public StatusImageFragment fragment;
    final public File directory;

    public ScanImagesTask(StatusImageFragment fragment, File directory) {
        this.fragment = fragment;
        this.directory = directory;
    }

    @Override
    final public void run() {
        File[] files = directory.listFiles();
        // The scan fills a list of its own, which replaces the fragment's on the main thread, so a
        // missing or empty directory leaves no items.
        final ArrayList<MediaItem> found = new ArrayList<>();
        if (files != null && files.length > 0) {
            // Sorting gives a stable order by file path.
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName();
                MediaItem item = new MediaItem(file, name, file.getAbsolutePath());
                if (!item.isVideo && name.endsWith(".jpg")) {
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
