/*
 * Subclasses Glide's RequestOptions with overrides that only call the parent. It adds
 * applyOptions, which copies other options onto these and returns the result as
 * ImageRequestOptions. ImageRequestManager uses it to convert any options it receives into this
 * type.
 */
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
     * Each override calls the parent version, which returns this instance or a clone of it, so
     * chained calls keep returning these options.
     */
    @Override
    public RequestOptions signature(
            Key signature) {
        return super.signature(signature);
    }

    @Override
    public RequestOptions skipMemoryCache(boolean skip) {
        return super.skipMemoryCache(skip);
    }

    @Override
    public RequestOptions transform(
            Transformation transformation) {
        return super.transform(transformation);
    }

    @Override
    public RequestOptions useAnimationPool(boolean flag) {
        return super.useAnimationPool(flag);
    }

    @Override
    public RequestOptions apply(BaseRequestOptions options) {
        return super.apply(options);
    }

    /**
     * Once auto-clone is set, later changes apply to a clone instead of mutating this instance.
     */
    @Override
    public RequestOptions autoClone() {
        return super.autoClone();
    }

    /**
     * Object cloning keeps the runtime class, so the returned copy is still an
     * ImageRequestOptions.
     */
    @Override
    public RequestOptions clone() {
        return super.clone();
    }

    @Override
    public RequestOptions decode(
            Class resourceClass) {
        return super.decode(resourceClass);
    }

    @Override
    public RequestOptions diskCacheStrategy(
            DiskCacheStrategy diskCacheStrategy) {
        return super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public RequestOptions downsample(
            DownsampleStrategy strategy) {
        return super.downsample(strategy);
    }

    @Override
    public RequestOptions error(int errorId) {
        return super.error(errorId);
    }

    /**
     * Locks the options and returns this.
     */
    @Override
    public RequestOptions lock() {
        // Changing locked options throws unless auto-clone is enabled.
        return super.lock();
    }

    @Override
    public RequestOptions optionalCenterCrop() {
        return super.optionalCenterCrop();
    }

    @Override
    public RequestOptions optionalCenterInside() {
        return super.optionalCenterInside();
    }

    @Override
    public RequestOptions optionalCircleCrop() {
        return super.optionalCircleCrop();
    }

    /**
     * Glide treats Integer.MIN_VALUE on a side as the original size, which is the value the image
     * loaders pass here.
     */
    @Override
    public RequestOptions override(
            int overrideWidth, int overrideHeight) {
        return super.override(overrideWidth, overrideHeight);
    }

    @Override
    public RequestOptions placeholder(int placeholderId) {
        return super.placeholder(placeholderId);
    }

    @Override
    public RequestOptions priority(
            Priority priority) {
        return super.priority(priority);
    }

    @Override
    public RequestOptions set(
            Option option, Object value) {
        return super.set(option, value);
    }

    /**
     * The cast holds because apply returns either this instance or a clone of it, and a clone
     * keeps this class. With auto-clone on, the returned options differ from the receiver, so
     * callers must use the result.
     */
    public ImageRequestOptions applyOptions(BaseRequestOptions<?> options) {
        return (ImageRequestOptions) super.apply(options);
    }
}
