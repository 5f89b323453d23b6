package app.video.list.model;

import java.io.Serializable;

/**
 * One download: a found media resource, queued, in progress or completed.
 */
public class DownloadItem implements Serializable {
    /**
     * Serializable so the item can travel as an intent extra, the way DownloadProcessActivity
     * reads it from "video".
     */
    public String link;
    public String name;
    public String page;
    /** The length in bytes as text, or "unknown". */
    public String size;
    /** The file extension. */
    public String type;
    /**
     * True for a playlist (HLS), which has no single length.
     */
    public boolean chunked;
    public String website;
}
