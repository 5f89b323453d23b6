package app.image;

import android.graphics.Bitmap;

import app.artwork.file.FileArtModel;
import app.model.ImageSpec;
import app.util.UrlKeys;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public class BitmapLoader
{

    public static final int DEFAULT_SIZE = 0;

    /**
     * When thumbnails are enabled, the image loads through a FileArtModel for the spec's path;
     * otherwise it loads from the uri built from the spec's album id.
     */
    public static RequestBuilder<Bitmap> loadBitmap(final RequestManager requestManager,
                                         final ImageSpec spec ,
                                         final boolean isThumbnailEnabled)
    {
        final RequestBuilder<Bitmap> builder = requestManager.asBitmap();

        if(isThumbnailEnabled)
            return builder.load(new FileArtModel(spec.path));
        else {

            return builder.load(UrlKeys.getAlbumArtUri(spec.albumId));
        }
    }

}
