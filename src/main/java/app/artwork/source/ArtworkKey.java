package app.artwork.source;

/**
 * Tuple to allow unique references to a cached image resource on the web.
 */

public class ArtworkKey {

	public final String uri;
	public final boolean prefetch;
	public final boolean fallback;
	public final int size;

	/**
	 * All four fields take part in identifying the cached resource; two keys differing only in
	 * prefetch still refer to separate requests.
	 */
	public ArtworkKey(String uri, boolean prefetch, boolean fallback, int size) {
		this.uri = uri;
		this.prefetch = prefetch;
		this.fallback = fallback;
		this.size = size;
	}
}
