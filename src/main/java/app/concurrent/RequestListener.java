package app.concurrent;

/**
 * Generic load listener for resource monitoring.
 */

public interface RequestListener<T> {

	/**
	 * Implementations receive both the event and the resource extracted from it.
	 */
	boolean onDataReady(LoadEvent<T> event, T resource);

	boolean onLoadFailed(LoadEvent<T> event);

}
