package app.video.list.detection;

import android.content.Context;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Probes one resource that a page loaded: it asks the server for the resource's content type and
 * length, and reports the resource when it is video or audio. Runs on its own thread (start()).
 */
public abstract class MediaLoaderTask extends Thread {
    public Context context;
    public String url;
    public String page;
    public String title;

    public MediaLoaderTask(Context context, String url, String page, String title) {
        this.context = context;
        this.url = url;
        this.page = page;
        this.title = title;
    }

    @Override
    public void run() {
        // Stays false unless the headers were read. An error after that point still reports
        // completed.
        boolean completed = false;
        onSearchStarted();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Only the headers are used, and the body is never read before disconnecting.
            connection.connect();
            String contentType = connection.getContentType();
            String size = connection.getHeaderField("Content-Length");
            connection.disconnect();
            completed = true;
            if (contentType != null) {
                contentType = contentType.toLowerCase();
                // A playlist (HLS) is fetched in chunks and has no length of its own.
                boolean chunked = contentType.contains("mpegurl");
                if (contentType.startsWith("video/") || contentType.startsWith("audio/") || chunked) {
                    // Both prefixes are six letters long: "video/mp4; codecs=avc1" gives "mp4" and
                    // "audio/mpeg" gives "mpeg". A playlist is always typed "mp4".
                    String type = chunked ? "mp4" : contentType.substring(6).split(";")[0].trim();
                    // The page's host names the site; when there is no page, the resource's own
                    // host is used.
                    String site = new URL(page != null ? page : url).getHost();
                    if (site.startsWith("www.")) {
                        site = site.substring(4);
                    }
                    // A playlist is reported without a size. A null or empty title becomes
                    // "video".
                    onVideoFound(chunked ? null : size, type, url, title != null && !title.isEmpty() ? title : "video", page, chunked, site, contentType.startsWith("audio/"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, also after an exception.
            onSearchFinished(completed);
        }
    }

    /** Runs on this thread before the connection is opened. */
    public abstract void onSearchStarted();

    /** Reports a media resource; size is the byte count as text, or null when unknown. */
    public abstract void onVideoFound(String size, String type, String link, String name, String page, boolean chunked, String site, boolean audio);

    /** Runs when the probe ends; completed is false when the server could not be asked. */
    public abstract void onSearchFinished(boolean completed);
}
