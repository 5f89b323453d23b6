package app.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * The {@link RequestBuilder} that {@link ImageRequestManager} returns for every load.
 */
public class ArtworkRequestBuilder<T> extends RequestBuilder<T> {

    /**
     * This class adds nothing to RequestBuilder; every argument is passed to it as given.
     */
    public ArtworkRequestBuilder(Glide glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
