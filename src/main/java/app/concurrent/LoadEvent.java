package app.concurrent;

/**
 * Data object pairing a request result with its key.
 */

public class LoadEvent<T> {

	public final String key;
	public final Result<T> result;

	/**
	 * The argument order is result, then key, which is the reverse of the field order.
	 */
	public LoadEvent(Result<T> result, String key) {
		this.result = result;
		this.key = key;
	}

}
