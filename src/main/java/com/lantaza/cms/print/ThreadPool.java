package com.lantaza.cms.print;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One worker thread shared by the print screen, so connecting and printing run off the UI thread
 * in the order they were asked for.
 */
public class ThreadPool {

	private static ThreadPool threadPool;
	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	public static synchronized ThreadPool getInstantiation() {
		if (threadPool == null) {
			threadPool = new ThreadPool();
		}
		return threadPool;
	}

	public void addTask(Runnable runnable) {
		executor.execute(runnable);
	}

	/** Lets queued tasks finish; the next getInstantiation() starts a new pool. */
	public void stopThreadPool() {
		executor.shutdown();
		synchronized (ThreadPool.class) {
			if (threadPool == this) {
				threadPool = null;
			}
		}
	}
}
