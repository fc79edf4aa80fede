/*
 * Creates one shared set of three executors on first use and hands the same instances to every
 * caller. Callers submit their work directly to the returned ExecutorService. Each executor gets
 * its own thread factory, so thread names are numbered separately for each executor.
 */
package com.cyvotia.core.network;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The SDK's shared executors: one for callbacks, one running network calls one at a time, and one
 * running them in parallel. Their threads are daemons, so they never keep the process alive.
 */
public class DefaultExecutorSupplier {

    /**
     * At least two threads even on a single-core device, while an eight-core device gets eight.
     */
    private static final int PARALLEL_THREADS = Math.max(2, Runtime.getRuntime().availableProcessors());

    private static DefaultExecutorSupplier msInstance;

    private final ExecutorService mForCallbacks;
    private final ExecutorService mForSingleThreadNetworkExecutionCalls;
    private final ExecutorService mForParallelNetworkExecutionCalls;

    private DefaultExecutorSupplier() {
        mForCallbacks = Executors.newSingleThreadExecutor(threadFactory("CopilotCallbacks"));
        mForSingleThreadNetworkExecutionCalls = Executors.newSingleThreadExecutor(threadFactory("CopilotNetwork"));
        mForParallelNetworkExecutionCalls = Executors.newFixedThreadPool(PARALLEL_THREADS, threadFactory("CopilotNetworkParallel"));
    }

    /**
     * Synchronized so that concurrent first calls cannot each build a supplier with its own three
     * executors.
     */
    public static synchronized DefaultExecutorSupplier getInstance() {
        if (msInstance == null) {
            msInstance = new DefaultExecutorSupplier();
        }
        return msInstance;
    }

    public ExecutorService forCallbacks() {
        return mForCallbacks;
    }

    public ExecutorService forSignleThreadNetworkExecutionCalls() {
        return mForSingleThreadNetworkExecutionCalls;
    }

    public ExecutorService forParallelNetworkExecutionCalls() {
        return mForParallelNetworkExecutionCalls;
    }

    private static ThreadFactory threadFactory(final String name) {
        // The counter belongs to one factory, so names run CopilotNetworkParallel-1, -2 and so on.
        // A replacement thread in a single-thread executor takes the next number.
        final AtomicInteger count = new AtomicInteger();
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        };
    }
}
