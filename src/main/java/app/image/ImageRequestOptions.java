package app.image;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options used by {@link ImageRequestManager}; every override returns this type.
 */
@SuppressWarnings("unused")
public final class ImageRequestOptions extends RequestOptions implements Cloneable {

    /**
     * Each override calls the parent version and casts the result to this type, so chained calls
     * keep returning these options.
     */
    @Override
    public RequestOptions signature(
            Key signature) {
        return (ImageRequestOptions) super.signature(signature);
    }

    @Override
    public RequestOptions skipMemoryCache(boolean skip) {
        return (ImageRequestOptions) super.skipMemoryCache(skip);
    }

    @Override
    public RequestOptions transform(
            Transformation transformation) {
        return (ImageRequestOptions) super.transform(transformation);
    }

    @Override
    public RequestOptions useAnimationPool(boolean flag) {
        return (ImageRequestOptions) super.useAnimationPool(flag);
    }

    @Override
    public RequestOptions apply(BaseRequestOptions options) {
        return (ImageRequestOptions) super.apply(options);
    }

    @Override
    public RequestOptions autoClone() {
        return (ImageRequestOptions) super.autoClone();
    }

    @Override
    public RequestOptions clone() {
        return (ImageRequestOptions) super.clone();
    }

    @Override
    public RequestOptions decode(
            Class resourceClass) {
        return (ImageRequestOptions) super.decode(resourceClass);
    }

    @Override
    public RequestOptions diskCacheStrategy(
            DiskCacheStrategy diskCacheStrategy) {
        return (ImageRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public RequestOptions downsample(
            DownsampleStrategy strategy) {
        return (ImageRequestOptions) super.downsample(strategy);
    }

    @Override
    public RequestOptions error(int errorId) {
        return (ImageRequestOptions) super.error(errorId);
    }

    /**
     * Locks the options and returns this.
     */
    @Override
    public RequestOptions lock() {
        return (ImageRequestOptions) super.lock();
    }

    @Override
    public RequestOptions optionalCenterCrop() {
        return (ImageRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public RequestOptions optionalCenterInside() {
        return (ImageRequestOptions) super.optionalCenterInside();
    }

    @Override
    public RequestOptions optionalCircleCrop() {
        return (ImageRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public RequestOptions override(
            int overrideWidth, int overrideHeight) {
        return (ImageRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public RequestOptions placeholder(int placeholderId) {
        return (ImageRequestOptions) super.placeholder(placeholderId);
    }

    @Override
    public RequestOptions priority(
            Priority priority) {
        return (ImageRequestOptions) super.priority(priority);
    }

    @Override
    public RequestOptions set(
            Option option, Object value) {
        return (ImageRequestOptions) super.set(option, value);
    }

    /**
     * Copies the given options into this instance; the request manager uses this to wrap options
     * of any other type.
     */
    public ImageRequestOptions applyOptions(BaseRequestOptions<?> options) {
        return (ImageRequestOptions) super.apply(options);
    }
}
