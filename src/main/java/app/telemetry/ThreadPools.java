/*
 * Holds two shared statics created once when the class loads: an ExecutorWrapper built with 1, and
 * a logger tagged CPUThreadPool.
 */
package app.telemetry;

import logging.Logger;

import org.jetbrains.annotations.NotNull;

public final class ThreadPools {

    @NotNull
    public static final ExecutorWrapper defaultExecutor;

    @NotNull
    public static final Logger cpuThreadPool;

    static {
        defaultExecutor = new ExecutorWrapper(1);
        cpuThreadPool = new Logger("CPUThreadPool");
    }
}
