/*
 * Loads the image bytes for an ArtworkKey's uri by handing the work to the url model loader it was
 * given. loadData wraps the key's uri in a GlideUrl and builds an inner fetcher with Glide's
 * width, height and options. It keeps that fetcher in a field and lets it report straight to
 * Glide's callback. cleanup and cancel pass through to the same inner fetcher.
 */
package app.artwork.source;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import app.network.http.cache.HttpCacheClient;

import java.io.InputStream;

/**
 * Fetches the image at an {@link ArtworkKey}'s uri through the url loader it is given.
 */
public class RemoteArtFetcher implements DataFetcher<InputStream> {

    public final HttpCacheClient cache;
    public final ArtworkKey key;
    public final ModelLoader<GlideUrl, InputStream> urlLoader;
    public final int width;
    public final int height;
    public final Options options;
    /**
     * Null until loadData runs, so cleanup and cancel check it first and do nothing before a load
     * has started.
     */
    public DataFetcher<InputStream> fetcher;

    public RemoteArtFetcher(HttpCacheClient cache, ArtworkKey key, ModelLoader<GlideUrl, InputStream> urlLoader,
                            int width, int height, Options options) {
        this.cache = cache;
        this.key = key;
        this.urlLoader = urlLoader;
        this.width = width;
        this.height = height;
        this.options = options;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
        // A new inner fetcher is built on each call and replaces the previous one in the field.
        fetcher = urlLoader.buildLoadData(new GlideUrl(key.uri), width, height, options).fetcher;
        fetcher.loadData(priority, callback);
    }

    @Override
    public void cleanup() {
        if (fetcher != null) {
            fetcher.cleanup();
        }
    }

    @Override
    public void cancel() {
        if (fetcher != null) {
            fetcher.cancel();
        }
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        // Reported as REMOTE so that Glide treats the stream as network data when it decides what
        // to keep in its disk cache.
        return DataSource.REMOTE;
    }
}
