package app.artwork.source;

import android.content.Context;

import com.C.Browser.BrowserMain;

import app.network.http.cache.HttpCacheClient;
import app.util.ArtistSignatureStore;
import h.f.a.o.o_2;
import h.f.a.o.v.g_2;
import h.f.a.o.v.n_2;
import h.f.a.o.v.r_2;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import n.e0;
import n.f_2;

/**
 * Custom model loader for fetching remote images.
 */

public class ArtworkLoader implements n_2<ArtworkKey, InputStream> {

	public n_2<g_2, InputStream> loaderFactory;
	public HttpCacheClient cache;

	public ArtworkLoader(HttpCacheClient cache, n_2<g_2, InputStream> loaderFactory) {
		this.cache = cache;
		this.loaderFactory = loaderFactory;
	}

	@Override
	public a b(ArtworkKey source, int width, int height, o_2 options) {
		// The shared store is built from the application context so it does not hold on to a
		// shorter-lived context.
		Context ctx = BrowserMain.appContext;
		// Lazily create the shared signature store.
		if (ArtistSignatureStore.instance == null) {
			ArtistSignatureStore.instance = new ArtistSignatureStore(ctx.getApplicationContext());
		}
		// The signature is built from uri, fallback and size only, so keys that differ just in
		// prefetch share one cache signature.
		h.f.a.t.c signature = ArtistSignatureStore.instance
				.buildSignature(source.uri, source.fallback, source.size);
		RemoteArtFetcher fetcher = new RemoteArtFetcher(cache, source, loaderFactory, width, height, options);
		return new a<>(signature, fetcher);
	}

	@Override
	public boolean a(ArtworkKey artworkKey) {
		// Every key is accepted; this loader never declines a model.
		return true;
	}

	public static class Factory implements h.f.a.o.v.o_2<ArtworkKey, InputStream> {

		public HttpCacheClient cacheStore;
		public h.f.a.n.a.c.a client;

		public Factory(Context ctx) {
			e0.a clientBuilder = new e0.a();
			// All three builder timeouts are 750 ms, so a slow image host fails fast instead of
			// stalling the load.
			clientBuilder.a(750, TimeUnit.MILLISECONDS);
			clientBuilder.d(750, TimeUnit.MILLISECONDS);
			clientBuilder.h(750, TimeUnit.MILLISECONDS);
			e0 okHttpClient = new e0(clientBuilder);
			this.client = new h.f.a.n.a.c.a(okHttpClient);

			// The cache client is configured with the same 750 ms timeouts as the direct client.
			e0.a cacheBuilder = HttpCacheClient.newBuilder(ctx);
			cacheBuilder.a(750, TimeUnit.MILLISECONDS);
			cacheBuilder.d(750, TimeUnit.MILLISECONDS);
			cacheBuilder.h(750, TimeUnit.MILLISECONDS);
			e0 cacheClient = new e0(cacheBuilder);
			this.cacheStore = new HttpCacheClient(cacheClient);
		}

		@Override
		public void a() {
		}

		@Override
		public n_2<ArtworkKey, InputStream> c(r_2 multiFactory) {
			// Every loader made by this factory shares the one cache and one call factory built in
			// the constructor.
			HttpCacheClient cache = this.cacheStore;
			f_2.a okHttpCallFactory = this.client.a;
			h.f.a.n.a.c fetcher = new h.f.a.n.a.c(okHttpCallFactory);
			return new ArtworkLoader(cache, fetcher);
		}

	}

}
