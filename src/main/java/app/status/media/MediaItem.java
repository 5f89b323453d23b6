/*
 * Serializable record of one status file, so it can travel as an Intent extra.
 */
package app.status.media;

import java.io.File;
import java.io.Serializable;

public class MediaItem implements Serializable {
    
    public File file;
    public String name;
    public String path;
    public boolean isVideo;

    public MediaItem(File file, String name, String path) {
        this.file = file;
        this.name = name;
        this.path = path;
        // The suffix test is case-sensitive: "a.mp4" counts as a video, "a.MP4" does not.
        this.isVideo = file.getName().endsWith(".mp4");
    }

}
