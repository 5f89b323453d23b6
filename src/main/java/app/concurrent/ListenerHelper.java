/*
 * Hands an event's result data to a raw listener's onDataReady and returns its answer.
 */
package app.concurrent;

/**
 * Helper methods for {@link RequestListener}.
 */

public final class ListenerHelper {

	@SuppressWarnings("unchecked")
	public static <T> boolean notifyDataReady(RequestListener listener, LoadEvent<T> event) {
		return listener.onDataReady(event, event.result.data);
	}

}
