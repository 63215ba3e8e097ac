package app.review

import android.app.Activity
import bl.a_2
import bl.b_2
import com.google.android.gms.tasks.Task
import cx.e0_2
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun b_2.launchReviewFlow2(activity: Activity, reviewInfo: a_2) {
    this.b(activity, reviewInfo).awaitTask()
}

suspend fun b_2.requestReview(): a_2 {
    return this.a().awaitTask()
}

/**
 * Suspends until the task finishes, returning its result or throwing its exception; cancelling the
 * coroutine does not cancel the task.
 */
suspend fun <T> Task<T>.awaitTask(
    onCancel: () -> Unit = {}
) = suspendCancellableCoroutine<T> { continuation ->
    // Run callback on cancel, ignored by default
    continuation.invokeOnCancellation { onCancel() }
    // A finished task fires no new callbacks reliably for this resume path, so it resumes at once
    // and skips the listeners.
    if (isComplete) { // Task already finished
        if (isSuccessful)
            continuation.resume(result)
        else
            continuation.resumeWithException(exception!!)
        return@suspendCancellableCoroutine
    }
    // No canceled-task listener is added, so a canceled task leaves this coroutine suspended until
    // its own cancellation.
    addOnSuccessListener { result ->
        continuation.resume(result)
    }
    addOnFailureListener { exception ->
        continuation.resumeWithException(exception)
    }
}

fun <E> e0_2<in E>.contains(element: E): Boolean = n(element).m()
