package app.coroutines

import gt.g_2
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

/**
 * Supplies dispatchers and executors so callers can swap them in tests.
 */
interface DispatcherProvider {
    fun mainDispatcher(): g_2
    fun defaultExecutor(): Executor
    fun defaultDispatcher(): g_2
    fun backgroundExecutorService(): ExecutorService
}
