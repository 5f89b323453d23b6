package app.model;

/**
 * An item whose artwork is loaded from its uri.
 */
public class ImageModel {

    /**
     * The uri also keys the item's custom thumbnail in ThumbnailPreferences.
     */
    public String uri;

    public ImageModel(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
