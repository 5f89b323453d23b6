package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.C.Browser.BrowserMain;

import app.artwork.source.ArtworkKey;
import app.model.ImageModel;
import app.util.ArtistSignatureStore;
import app.util.ThumbnailPreferences;

import h.f.a.b;
import h.f.a.g_2;
import h.f.a.i_2;
import h.f.a.j_2;
import h.f.a.o.m_2;
import h.f.a.o.u.k_2;

/**
 * 获取图像解码的{@link j_2}以及
 * {@link i_2}
 */
public class ImageLoader
{
	public static final int DEFAULT_MODE = 0;

	/**
	 * Inputs for one thumbnail request; the flag and size feed both the load key and the cache
	 * signature.
	 */
	public static class ImageLoadParams
	{
		public ImageLoadParams(j_2 requestManager, ImageModel source)
		{
			this.requestManager = requestManager;
			this.source = source;
		}

		public final j_2 requestManager;
		public final ImageModel source;

		public boolean transitionEnabled = false;
		/**
		 * Zero is the default size handed to the artwork key and signature.
		 */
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
		 * The signature is applied last so requests with different fade or size settings stay
		 * separate in the cache.
		 */
		public i_2<Drawable> asDrawable()
		{
			return buildImageRequest(params.requestManager, params.source, params.transitionEnabled,
					params.overrideSize).A(getSignature(
					params.source, params.transitionEnabled,params.overrideSize));
		}
		public i_2<Bitmap> asBitmap()
		{

			return buildImageRequestAsBitmap(params.requestManager, params.source, params.transitionEnabled,
					params.overrideSize).A(getSignature(
					params.source, params.transitionEnabled,params.overrideSize));
		}
	}

	/**
	 * Same as the five-argument overload at LOW priority.
	 */
	private static i_2<Drawable> buildImageRequest(
			j_2 requestManager,
			ImageModel source,
			boolean fadeInEnabled,
			int overrideSize
			)
	{
		return buildImageRequest(requestManager,source,fadeInEnabled,overrideSize, g_2.LOW);
	}


	private static i_2<Drawable> buildImageRequest(
			j_2 requestManager,
			ImageModel source,
			boolean fadeInEnabled,
			int overrideSize,
			g_2 priority
			)
	{

		// The preferences singleton is created lazily here on first use, with no locking, from the
		// application context.
		Context context = BrowserMain.appContext;
		if (ThumbnailPreferences.instance == null) {
			ThumbnailPreferences.instance = new ThumbnailPreferences(context.getApplicationContext());
		}

		// A source flagged in the preferences loads its stored thumbnail file; otherwise,
		// including when no flag is stored, it loads through an ArtworkKey for its uri.
		i_2<Drawable> requestBuilder =
				(!ThumbnailPreferences.instance.preferences.getBoolean(ThumbnailPreferences.getPreferenceKey(source), false) ?
						requestManager.o(
								new ArtworkKey(source.getUri(), false, fadeInEnabled, overrideSize)):
						requestManager.n(ThumbnailPreferences.getThumbnailFile(source)))
						.i(k_2.c_3)
						.w(priority)
						.t(Integer.MIN_VALUE, Integer.MIN_VALUE);

		return requestBuilder;
	}


	/**
	 * 获得图片缩略图（本地存的）
	 */
	private static i_2<Bitmap> buildImageRequestAsBitmap(
			j_2 requestManager,
			ImageModel source,
			boolean fadeInEnabled,
			int overrideSize
	)
	{
		return buildImageRequestAsBitmap(
				requestManager,
				source,
				fadeInEnabled,
				overrideSize,
				g_2.LOW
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
	 * @return {@link i_2} which will be used to fetch the thumbnail.
	 */
	private static i_2<Bitmap> buildImageRequestAsBitmap(
			j_2 requestManager,
			ImageModel source,
			boolean fadeInEnabled,
			int overrideSize,
			g_2 priority
	)
	{
		Context context = BrowserMain.appContext;
		if (ThumbnailPreferences.instance == null) {
			ThumbnailPreferences.instance = new ThumbnailPreferences(context.getApplicationContext());
		}

		// Same choice as the drawable path, but built on the bitmap builder from e() and with a
		// fade-in animation.
		i_2<Bitmap> requestBuilder =
				(!ThumbnailPreferences.instance.preferences.getBoolean(ThumbnailPreferences.getPreferenceKey(source), false) ?
						requestManager.e().U(
								new ArtworkKey(source.getUri(), false, fadeInEnabled, overrideSize)):
						requestManager.e().T(ThumbnailPreferences.getThumbnailFile(source)))
						.i(k_2.c_3)
						.Z(b.b(android.R.anim.fade_in))
						.w(priority)
						.t(Integer.MIN_VALUE, Integer.MIN_VALUE);

		return requestBuilder;
	}

	/**
	 * The cache signature depends on the uri, the cross-fade flag and the size, so changing any of
	 * them gives a separate cache entry.
	 */
	public static m_2 getSignature(
			ImageModel itemModel,
			boolean crossFadeEnabled,
			int singleSize)
	{
		Context context = BrowserMain.appContext;
		// Created lazily from the application context, like the thumbnail preferences.
		if (ArtistSignatureStore.instance == null) {
			ArtistSignatureStore.instance = new ArtistSignatureStore(context.getApplicationContext());
		}
		return ArtistSignatureStore.instance.buildSignature(itemModel.getUri(), crossFadeEnabled, singleSize);
	}
}
