/*
 * Holds one shared, process-wide ExecutorWrapper for IO work and a logger tagged IOThreadPool.
 */
package app.telemetry;

import org.jetbrains.annotations.NotNull;

import logging.Logger;

public final class Dispatchers {

    @NotNull
    public static final ExecutorWrapper ioDispatcher = new ExecutorWrapper(0);

    @NotNull
    public static final Logger ioLogger = new Logger("IOThreadPool");
}
