/*
 * Builds Glide loads for remote artwork. Each load is keyed by a signature from the shared
 * ArtistSignatureStore and fetched by a RemoteArtFetcher, which receives both the HTTP cache
 * client and an OkHttp-backed URL loader. The factory creates one plain client and one cache
 * client in its constructor, both with 750 ms connect, read and write timeouts. It shares them
 * with every loader it builds.
 */
package app.artwork.source;

import android.content.Context;

import com.C.Browser.BrowserMain;

import app.network.http.cache.HttpCacheClient;
import app.util.ArtistSignatureStore;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Custom model loader for fetching remote images.
 */

public class ArtworkLoader implements ModelLoader<ArtworkKey, InputStream> {

	public ModelLoader<GlideUrl, InputStream> urlLoader;
	public HttpCacheClient cache;

	public ArtworkLoader(HttpCacheClient cache, ModelLoader<GlideUrl, InputStream> urlLoader) {
		this.cache = cache;
		this.urlLoader = urlLoader;
	}

	@Override
	public LoadData<InputStream> buildLoadData(ArtworkKey source, int width, int height, Options options) {
		// The context comes from a static field, so BrowserMain.appContext must be set before the
		// first load that has to create the store.
		Context ctx = BrowserMain.appContext;
		// Lazily create the shared signature store.
		if (ArtistSignatureStore.instance == null) {
			ArtistSignatureStore.instance = new ArtistSignatureStore(ctx.getApplicationContext());
		}
		// The signature is built from the uri, the fallback flag and the size; prefetch is not
		// passed in.
		ObjectKey signature = ArtistSignatureStore.instance
				.buildSignature(source.uri, source.fallback, source.size);
		// The requested width, height and options are handed to the fetcher unchanged.
		RemoteArtFetcher fetcher = new RemoteArtFetcher(cache, source, urlLoader, width, height, options);
		return new LoadData<>(signature, fetcher);
	}

	@Override
	public boolean handles(ArtworkKey artworkKey) {
		return true;
	}

	public static class Factory implements ModelLoaderFactory<ArtworkKey, InputStream> {

		public HttpCacheClient cacheStore;
		public OkHttpUrlLoader.Factory urlLoaderFactory;

		public Factory(Context ctx) {
			OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
			// Each of the three timeouts is 750 ms, so a stalled connect, read or write on this
			// client gives up after that long.
			clientBuilder.connectTimeout(750, TimeUnit.MILLISECONDS);
			clientBuilder.readTimeout(750, TimeUnit.MILLISECONDS);
			clientBuilder.writeTimeout(750, TimeUnit.MILLISECONDS);
			this.urlLoaderFactory = new OkHttpUrlLoader.Factory(clientBuilder.build());

			// The cache client starts from HttpCacheClient's own builder and then gets the same
			// three 750 ms timeouts as the plain client.
			OkHttpClient.Builder cacheBuilder = HttpCacheClient.newBuilder(ctx);
			cacheBuilder.connectTimeout(750, TimeUnit.MILLISECONDS);
			cacheBuilder.readTimeout(750, TimeUnit.MILLISECONDS);
			cacheBuilder.writeTimeout(750, TimeUnit.MILLISECONDS);
			this.cacheStore = new HttpCacheClient(cacheBuilder.build());
		}

		@Override
		public void teardown() {
		}

		@Override
		public ModelLoader<ArtworkKey, InputStream> build(MultiModelLoaderFactory multiFactory) {
			// Each ArtworkLoader gets a newly built URL loader, while the cache client is the
			// single one created in the constructor.
			ModelLoader<GlideUrl, InputStream> urlLoader = this.urlLoaderFactory.build(multiFactory);
			return new ArtworkLoader(this.cacheStore, urlLoader);
		}

	}

}
