package app.model;

/**
 * An image to load as a bitmap: a local audio file's path, or a media-store album id.
 */
public class ImageSpec {

    public String path;
    public long albumId;

    /**
     * Both values are stored as given; neither is checked here.
     */
    public ImageSpec(String path, long albumId) {
        this.path = path;
        this.albumId = albumId;
    }
}
