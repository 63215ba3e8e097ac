/*
 * Declares the main and default coroutine dispatchers, a default Executor and a background
 * ExecutorService, all obtained through one interface.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

interface DispatcherProvider {
    fun mainDispatcher(): CoroutineDispatcher
    fun defaultExecutor(): Executor
    fun defaultDispatcher(): CoroutineDispatcher
    fun backgroundExecutorService(): ExecutorService
}
