package app.model;

/**
 * An image to load as a bitmap: a local audio file's path, or the media-store album id in {@code url}.
 */
public class ImageSpec {

    public String path;
    public long url;

    public ImageSpec(String path, long url) {
        this.path = path;
        this.url = url;
    }
}
