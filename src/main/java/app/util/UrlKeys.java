package app.util;

import android.content.ContentUris;
import android.net.Uri;

/**
 * Media-store uris of cover art.
 */
public class UrlKeys {

    public static final Uri ALBUM_ART = Uri.parse("content://media/external/audio/albumart");

    /** The cover art uri of the album with the given media-store id. */
    public static Uri getAlbumArtUri(long albumId) {
        return ContentUris.withAppendedId(ALBUM_ART, albumId);
    }
}
