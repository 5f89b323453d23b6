package app.image;

import android.graphics.Bitmap;

import app.artwork.file.FileArtModel;
import app.model.ImageSpec;
import app.util.UrlKeys;

import h.f.a.i_2;
import h.f.a.j_2;

public class BitmapLoader
{

    public static final int DEFAULT_SIZE = 0;

    /**
     * When thumbnails are enabled, the image loads through a FileArtModel for the spec's path;
     * otherwise it loads from the uri built from the spec's url.
     */
    public static i_2<Bitmap> loadBitmap(final j_2 requestManager,
                                         final ImageSpec spec ,
                                         final boolean isThumbnailEnabled)
    {
        final i_2<Bitmap> br = requestManager.e();

        if(isThumbnailEnabled)
            return br.U(new FileArtModel(spec.path));
        else {

            return br.S(UrlKeys.getUrl(spec.url));
        }
    }

}
