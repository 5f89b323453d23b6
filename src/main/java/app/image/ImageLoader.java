/*
 * Builds bitmap or drawable image requests for an ImageModel through a caller's RequestManager.
 * ImageLoadParams holds the manager, the source and the options. ImageRequestBuilder passes these
 * to the private builders and then attaches a signature that getSignature builds from the same
 * values. Each builder first ensures the shared ThumbnailPreferences instance exists, then loads
 * either the stored thumbnail file or an ArtworkKey for the source's uri, caching source data on
 * disk at original size and at low priority unless a priority is given.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.C.Browser.BrowserMain;

import app.artwork.source.ArtworkKey;
import app.model.ImageModel;
import app.util.ArtistSignatureStore;
import app.util.ThumbnailPreferences;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 获取图像解码的{@link RequestManager}以及
 * {@link RequestBuilder}
 */
public class ImageLoader
{
	public static final int DEFAULT_MODE = 0;

	/**
	 * By default the transition is off and the override size is 0; both fields are read when the
	 * request and when its signature are built.
	 */
	public static class ImageLoadParams
	{
		public ImageLoadParams(RequestManager requestManager, ImageModel source)
		{
			this.requestManager = requestManager;
			this.source = source;
		}

		public final RequestManager requestManager;
		public final ImageModel source;

		public boolean transitionEnabled = false;
		public int overrideSize = 0;
	}

	static public class ImageRequestBuilder
	{
		public final ImageLoadParams params;

		public ImageRequestBuilder(ImageLoadParams params, Context context)
		{
			this.params = params;
		}

		/**
		 * The signature is computed from the same source, transition flag and size that shaped the
		 * request, so the cached result stays tied to those values.
		 */
		public RequestBuilder<Drawable> asDrawable()
		{
			return buildImageRequest(params.requestManager, params.source, params.transitionEnabled,
					params.overrideSize).signature(getSignature(
					params.source, params.transitionEnabled,params.overrideSize));
		}
		/**
		 * Same as asDrawable but decodes to a Bitmap, which the private builder also fades in.
		 */
		public RequestBuilder<Bitmap> asBitmap()
		{

			return buildImageRequestAsBitmap(params.requestManager, params.source, params.transitionEnabled,
					params.overrideSize).signature(getSignature(
					params.source, params.transitionEnabled,params.overrideSize));
		}
	}

	/**
	 * Fills in Priority.LOW for callers that give no priority.
	 */
	private static RequestBuilder<Drawable> buildImageRequest(
			RequestManager requestManager,
			ImageModel source,
			boolean fadeInEnabled,
			int overrideSize
			)
	{
		return buildImageRequest(requestManager,source,fadeInEnabled,overrideSize, Priority.LOW);
	}


	private static RequestBuilder<Drawable> buildImageRequest(
			RequestManager requestManager,
			ImageModel source,
			boolean fadeInEnabled,
			int overrideSize,
			Priority priority
			)
	{

		// The preferences singleton is created on first use from the global application context,
		// so BrowserMain.appContext must be set before any request is built.
		Context context = BrowserMain.appContext;
		if (ThumbnailPreferences.instance == null) {
			ThumbnailPreferences.instance = new ThumbnailPreferences(context.getApplicationContext());
		}

		// An absent preference reads as false, so a source never marked as saved loads by uri
		// through an ArtworkKey, whose second argument is always false here. DATA caches the
		// retrieved source data rather than the decoded result. Integer.MIN_VALUE on both sides is
		// Glide's original-size value, so the image is not resized to fit its target.
		RequestBuilder<Drawable> requestBuilder =
				(!ThumbnailPreferences.instance.preferences.getBoolean(ThumbnailPreferences.getPreferenceKey(source), false) ?
						requestManager.load(
								new ArtworkKey(source.getUri(), false, fadeInEnabled, overrideSize)):
						requestManager.load(ThumbnailPreferences.getThumbnailFile(source)))
						.diskCacheStrategy(DiskCacheStrategy.DATA)
						.priority(priority)
						.override(Integer.MIN_VALUE, Integer.MIN_VALUE);

		return requestBuilder;
	}


	/**
	 * 获得图片缩略图（本地存的）
	 */
	private static RequestBuilder<Bitmap> buildImageRequestAsBitmap(
			RequestManager requestManager,
			ImageModel source,
			boolean fadeInEnabled,
			int overrideSize
	)
	{
		// Defaults the bitmap request to Priority.LOW.
		return buildImageRequestAsBitmap(
				requestManager,
				source,
				fadeInEnabled,
				overrideSize,
				Priority.LOW
		);
	}


	/**
	 * Loads the thumbnail as a bitmap: the stored thumbnail file when {@link ThumbnailPreferences}
	 * marks the source as saved, otherwise an {@link ArtworkKey} request for the source's uri.
	 *
	 * @param source the item whose thumbnail is loaded
	 * @param fadeInEnabled passed on to the {@link ArtworkKey}
	 * @param overrideSize passed on to the {@link ArtworkKey}
	 * @param priority load priority of the request
	 *
	 * @return {@link RequestBuilder} which will be used to fetch the thumbnail.
	 */
	private static RequestBuilder<Bitmap> buildImageRequestAsBitmap(
			RequestManager requestManager,
			ImageModel source,
			boolean fadeInEnabled,
			int overrideSize,
			Priority priority
	)
	{
		// Lazily creates the same shared ThumbnailPreferences instance the drawable path uses.
		Context context = BrowserMain.appContext;
		if (ThumbnailPreferences.instance == null) {
			ThumbnailPreferences.instance = new ThumbnailPreferences(context.getApplicationContext());
		}

		// Same choice as the drawable path, but built on requestManager.asBitmap() and with a
		// fade-in animation.
		RequestBuilder<Bitmap> requestBuilder =
				(!ThumbnailPreferences.instance.preferences.getBoolean(ThumbnailPreferences.getPreferenceKey(source), false) ?
						requestManager.asBitmap().load(
								new ArtworkKey(source.getUri(), false, fadeInEnabled, overrideSize)):
						requestManager.asBitmap().load(ThumbnailPreferences.getThumbnailFile(source)))
						.diskCacheStrategy(DiskCacheStrategy.DATA)
						.transition(GenericTransitionOptions.with(android.R.anim.fade_in))
						.priority(priority)
						.override(Integer.MIN_VALUE, Integer.MIN_VALUE);

		return requestBuilder;
	}

	/**
	 * Lazily creates the shared ArtistSignatureStore, then builds the key from the source uri, the
	 * transition flag and the override size. Both request paths pass the same three values they
	 * used to build the request.
	 */
	public static Key getSignature(
			ImageModel source,
			boolean crossFadeEnabled,
			int overrideSize)
	{
		Context context = BrowserMain.appContext;
		if (ArtistSignatureStore.instance == null) {
			ArtistSignatureStore.instance = new ArtistSignatureStore(context.getApplicationContext());
		}
		return ArtistSignatureStore.instance.buildSignature(source.getUri(), crossFadeEnabled, overrideSize);
	}
}
