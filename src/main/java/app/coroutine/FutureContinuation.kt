/*
 * Runs a coroutine whose outcome is copied into a CompletableFuture: a value completes the future
 * normally, and a cancellation or failure completes it exceptionally. As a BiFunction, it cancels
 * the coroutine on every call, whatever the arguments.
 */
package app.coroutine

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import java.util.concurrent.CompletableFuture
import java.util.function.BiFunction
import kotlin.coroutines.CoroutineContext

@OptIn(InternalCoroutinesApi::class)
class FutureContinuation<T>(
  context: CoroutineContext,
  val future: CompletableFuture<T>
) : AbstractCoroutine<T>(context, true, true), BiFunction<T?, Throwable?, Unit> {

  override fun onCancelled(e: Throwable, handled: Boolean) {
    // A future that is already complete keeps its first outcome.
    future.completeExceptionally(e)
  }

  override fun onCompleted(value: T) {
    future.complete(value)
  }

  fun cancelOnFutureCompletion(result: T?, failure: Throwable?) {
    // Cancels this coroutine whatever the result or failure is.
    cancel()
  }

  override fun apply(result: T?, failure: Throwable?) {
    cancelOnFutureCompletion(result, failure)
  }

}
