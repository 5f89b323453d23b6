/*
 * Builds Glide ObjectKey signatures from an artist name, a flag, a position and a long stored
 * under that name in the artist_signatures preferences, so changing that stored long yields a
 * different key.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bumptech.glide.signature.ObjectKey;

public class ArtistSignatureStore {
    public static ArtistSignatureStore instance;
    public final SharedPreferences prefs;

    public ObjectKey buildSignature(String artistName, boolean isNew, int position) {
        // Names with nothing stored use 0.
        long cacheClearTime = prefs.getLong(artistName, 0);
        return new ObjectKey(artistName + "_original=" + isNew + "_pos=" + position + "_" + cacheClearTime);
    }

    public ArtistSignatureStore(Context context) {
        this.prefs = context.getSharedPreferences("artist_signatures", 0);
    }
}
