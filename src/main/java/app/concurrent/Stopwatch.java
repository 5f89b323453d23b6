/*
 * Reports the accumulated time plus the current run, reading both under the object's lock.
 */
package app.concurrent;

import java.util.Locale;

/**
 * Tracks elapsed time in milliseconds, including the currently running period.
 */

public class Stopwatch {

	public long startTime;
	public long accumulatedMillis;
	public boolean running;

	public final long getElapsedMillis() {
		synchronized (this) {
			// While running, the elapsed time is now minus startTime. For example, 300 ms
			// accumulated plus a run started 200 ms ago gives 500.
			long elapsed = running ? System.currentTimeMillis() - startTime : 0;
			return accumulatedMillis + elapsed;
		}
	}

	@Override
	public String toString() {
		return String.format(Locale.getDefault(),
				"%d millis", getElapsedMillis());
	}

}
