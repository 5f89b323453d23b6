package app.status.media;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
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
        // Cleared before filling, so an unreadable directory yields an empty list.
        fragment.items.clear();
        if (files != null && files.length > 0) {
            Arrays.sort(files);
            for (File file : files) {
                MediaItem item = new MediaItem(file, file.getName(), file.getAbsolutePath());
                if (item.isVideo) {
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
