/*
 * Resumes a held coroutine continuation from a result-or-failure callback, so it can serve as a
 * BiFunction; a null continuation makes every call do nothing.
 */
package app.coroutine

import java.util.concurrent.CompletionException
import java.util.function.BiFunction
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ContinuationResumer<T>(
  @Volatile
  @JvmField
  var cont: Continuation<T>?) : BiFunction<T?, Throwable?, Unit> {

  fun resume(result: T?, failure: Throwable?) {
    // The volatile field is read once, so the null check and the resume use the same reference.
    val continuation = cont
    if (continuation == null)
      return
    if (failure == null)
      @Suppress("UNCHECKED_CAST")
      continuation.resume(result as T)
    else {
      // A CompletionException is unwrapped to its cause when it has one.
      val cause = if (failure is CompletionException) failure.cause ?: failure else failure
      continuation.resumeWithException(cause)
    }
  }

  override fun apply(result: T?, failure: Throwable?) {
    resume(result, failure)
  }
}
