package com.C.Browser.Browsers;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import com.C.Browser.R;

import app.storage.CompletedStore;
import app.storage.DownloadStore;
import app.video.list.model.DownloadItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The download service. Each start names one item in its extras (link, name, type, size, page,
 * chunked, website); a worker thread fetches it into the public folder named after the app as
 * "name.type", going on from the part already on disk when the server allows it. The end is told
 * to the screen that set the static callbacks; with no screen listening, a finished item is moved
 * from the pending queue to the completed list here.
 */
public class DownloadManager extends Service {
    /**
     * These statics are shared by the service and the screens, and prepare() resets them for each
     * start.
     */
    public static DownloadItem currentDownload;
    public static boolean chunked;
    public static long totalBytes;
    public static long downloadedBytes;
    public static long bytesPerSecond;
    public static DownloadCallback downloadCallback;
    public static DownloadListener downloadListener;
    /** The thread fetching currentDownload; a worker that is no longer this one stops. */
    public static volatile Thread worker;
    public static DownloadManager service;

    /** Told when the item the service fetched is complete. */
    public interface DownloadCallback {
        void onDownloadFinished();
    }

    /** Told when fetching the item failed. */
    public interface DownloadListener {
        void onDownloadError();
    }

    /** Bytes per second over the last second. */
    public static long getSpeed() {
        return bytesPerSecond;
    }

    /** Ends the running fetch and the service; the part on disk stays for the next start. */
    public static void stopDownload() {
        // prepare() runs first so the worker is disowned before the service stops and reports
        // nothing.
        prepare();
        if (service != null) {
            service.stopSelf();
        }
    }

    /** Ends the running fetch, if any, and clears the counters before the next start. */
    public static synchronized void prepare() {
        Thread running = worker;
        // Cleared before the interrupt so the running worker finds itself replaced and returns
        // without reporting.
        worker = null;
        if (running != null) {
            // The interrupt does not end a blocking socket read; the worker check in the read loop
            // stops it at the next chunk.
            running.interrupt();
        }
        currentDownload = null;
        chunked = false;
        totalBytes = 0;
        downloadedBytes = 0;
        bytesPerSecond = 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        service = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only one item is fetched at a time: a new start ends the running one, whose part stays
        // on disk.
        prepare();
        final DownloadItem item = new DownloadItem();
        item.link = intent.getStringExtra("link");
        item.name = intent.getStringExtra("name");
        item.type = intent.getStringExtra("type");
        item.size = intent.getStringExtra("size");
        item.page = intent.getStringExtra("page");
        item.chunked = intent.getBooleanExtra("chunked", false);
        item.website = intent.getStringExtra("website");
        currentDownload = item;
        chunked = item.chunked;
        worker = new Thread() {
            public void run() {
                download(item, this);
            }
        };
        worker.start();
        // Not restarted after the process is killed, so intent is never null here.
        return START_NOT_STICKY;
    }

    /** Fetches the item on the given worker thread and reports the end. */
    public void download(DownloadItem item, Thread self) {
        File dir = Environment.getExternalStoragePublicDirectory(getString(R.string.app_name));
        dir.mkdirs();
        // Name "clip" and type "mp4" give "clip.mp4".
        File file = new File(dir, item.name + "." + item.type);
        boolean ok;
        try {
            // An existing file is kept; its length is where the fetch resumes.
            file.createNewFile();
            HttpURLConnection conn = (HttpURLConnection) new URL(item.link).openConnection();
            long have = file.length();
            if (have > 0) {
                // With 1048576 bytes on disk the request asks for "bytes=1048576-".
                conn.setRequestProperty("Range", "bytes=" + have + "-");
            }
            // Only a 206 reply appends; any other reply sends the whole file, which then replaces
            // what is on disk.
            boolean append = conn.getResponseCode() == HttpURLConnection.HTTP_PARTIAL;
            if (!append) {
                have = 0;
            }
            long length = conn.getContentLengthLong();
            // An unknown length (-1) gives a total of 0; with 1000 bytes kept and 4000 to come,
            // the total is 5000.
            totalBytes = length < 0 ? 0 : have + length;
            downloadedBytes = have;
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file, append);
            byte[] buffer = new byte[8192];
            long mark = System.currentTimeMillis();
            long markBytes = have;
            int n;
            // The worker check comes before each read, so a replaced worker stops after at most
            // one more chunk.
            while (worker == self && (n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                downloadedBytes += n;
                long now = System.currentTimeMillis();
                if (now - mark >= 1000) {
                    // Measured only after at least 1000 ms, so there is no division by zero;
                    // 300000 bytes in 1500 ms give 200000 per second.
                    bytesPerSecond = (downloadedBytes - markBytes) * 1000 / (now - mark);
                    mark = now;
                    markBytes = downloadedBytes;
                }
            }
            out.close();
            in.close();
            ok = true;
        } catch (IOException e) {
            ok = false;
        }
        // Locks the same monitor as prepare(), so either the stop or this end wins, never both.
        synchronized (DownloadManager.class) {
            if (worker != self) {
                // A stopped or replaced worker neither reports nor stops the service, which may
                // already run the next item.
                return;
            }
            worker = null;
            currentDownload = null;
            bytesPerSecond = 0;
        }
        // With no screen listening, the finished item moves from the queue to the completed list here.
        if (ok && downloadCallback == null) {
            DownloadStore queue = DownloadStore.load(this);
            // The queue entry is matched by name only, and only the first match is removed; the
            // break also avoids a ConcurrentModificationException from going on after remove.
            for (DownloadItem d : queue.downloads) {
                if (d.name.equals(item.name)) {
                    queue.downloads.remove(d);
                    break;
                }
            }
            queue.save(this);
            CompletedStore.load(this).addAndSave(this, item.name + "." + item.type);
        } else if (ok) {
            downloadCallback.onDownloadFinished();
        } else if (downloadListener != null) {
            downloadListener.onDownloadError();
        }
        stopSelf();
    }

    @Override
    public void onDestroy() {
        // Cleared so stopDownload() does not stop an instance that is already destroyed.
        service = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
