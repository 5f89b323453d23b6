package app.status.media;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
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
        // The list is cleared first, so a missing or empty directory leaves no items.
        fragment.items.clear();
        if (files != null && files.length > 0) {
            // Sorting gives a stable order by file path.
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName();
                MediaItem item = new MediaItem(file, name, file.getAbsolutePath());
                if (!item.isVideo && name.endsWith(".jpg")) {
                    fragment.items.add(item);
                }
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
}
