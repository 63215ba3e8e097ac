/*
 * Bridges Play Core review Tasks to coroutines: requestReview and launchReview suspend on
 * awaitTask until the underlying Task finishes, then return its result or throw its exception.
 */
package app.review

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ReviewManager.launchReview(activity: Activity, reviewInfo: ReviewInfo) {
    this.launchReviewFlow(activity, reviewInfo).awaitTask()
}

suspend fun ReviewManager.requestReview(): ReviewInfo {
    return this.requestReviewFlow().awaitTask()
}

suspend fun <T> Task<T>.awaitTask(
    onCancel: () -> Unit = {}
) = suspendCancellableCoroutine<T> { continuation ->
    // Run callback on cancel, ignored by default
    continuation.invokeOnCancellation { onCancel() }
    // An already finished task is resolved directly, and the return skips registering the
    // listeners below, so the continuation is resumed only once.
    if (isComplete) { // Task already finished
        if (isSuccessful)
            continuation.resume(result)
        else
            continuation.resumeWithException(exception!!)
        return@suspendCancellableCoroutine
    }
    addOnSuccessListener { result ->
        continuation.resume(result)
    }
    addOnFailureListener { exception ->
        continuation.resumeWithException(exception)
    }
}

/**
 * Returns whether trySend accepted the element; the element is actually sent, and the call never
 * suspends.
 */
fun <E> SendChannel<in E>.contains(element: E): Boolean = trySend(element).isSuccess
