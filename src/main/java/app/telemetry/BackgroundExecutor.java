/*
 * Wraps a ThreadPoolExecutor that keeps one core thread alive and grows to one thread per
 * available processor, timing extra threads out after 30 idle seconds. The no-argument and int
 * constructors both end in the queue-taking constructor.
 */
package app.telemetry;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import logging.Logger;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class BackgroundExecutor {

    public static final int processorCount = Runtime.getRuntime().availableProcessors();

    @NotNull
    public static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;

    @NotNull
    public static final Logger logger = new Logger("ThreadExecutor");

    @NotNull
    public final ThreadPoolExecutor executor;

    public BackgroundExecutor(@NotNull BlockingQueue<Runnable> blockingQueue) {
        Intrinsics.checkNotNullParameter(blockingQueue, "workQueue");
        logger.log("Building a ThreadPoolExecutor maxSize " + processorCount);
        // Extra threads start only once the queue is full. With 4 processors, a queue of 10 and no
        // task finishing, task 1 runs on the core thread, tasks 2–11 wait in the queue, tasks
        // 12–14 add threads, and task 15 is rejected by the default handler.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, processorCount, 30, keepAliveUnit, blockingQueue);
        threadPoolExecutor.allowCoreThreadTimeOut(false);
        this.executor = threadPoolExecutor;
    }

    // The argument is ignored; a bounded queue of 10 tasks is always used.
    public BackgroundExecutor(int i) {
        this(new ArrayBlockingQueue<>(10));
    }

    public BackgroundExecutor() {
        this(0);
    }
}
