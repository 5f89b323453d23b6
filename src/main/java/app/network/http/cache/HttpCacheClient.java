package app.network.http.cache;

import android.content.Context;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * An OkHttp client whose responses are kept in a disk cache.
 */
public class HttpCacheClient {

    /**
     * This is 10 MiB: 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    public static final long CACHE_SIZE = 10 * 1024 * 1024;

    public final OkHttpClient client;

    public HttpCacheClient(OkHttpClient client) {
        this.client = client;
    }

    /** A client builder with a disk cache in the app's cache folder. */
    public static OkHttpClient.Builder newBuilder(Context context) {
        // The cache lives in cacheDir/http, which the system may clear when storage runs low.
        return new OkHttpClient.Builder().cache(new Cache(new File(context.getCacheDir(), "http"), CACHE_SIZE));
    }
}
