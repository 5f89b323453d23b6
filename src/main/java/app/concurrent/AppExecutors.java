package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Global executor pools for working on background threads.
 */

public class AppExecutors {

	public static AppExecutors instance;

	public final Executor diskIo;
	public final Executor networkIo;

	public AppExecutors() {
		Executor diskIo = Executors.newSingleThreadExecutor();
		// Up to 25 network tasks can run at once, while disk work runs strictly one at a time in
		// submission order.
		Executor networkIo = Executors.newFixedThreadPool(25);
		// A main-thread handler is created here but not kept.
		new Handler(Looper.getMainLooper());

		this.diskIo = diskIo;
		this.networkIo = networkIo;
	}

}
