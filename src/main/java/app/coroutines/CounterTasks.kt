package app.coroutines

import androidx.lifecycle.ViewModel
import app.viewmodel.launchAndPost
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Runs block on context in this view model's scope and posts its result; when block fails with
 * an exception of exceptionClass, fallback is posted instead. Other exceptions are not caught.
 */
fun <T> ViewModel.launchCounterTask(
    context: CoroutineContext,
    post: (T) -> Unit,
    fallback: T,
    exceptionClass: KClass<out Throwable>,
    block: suspend CoroutineScope.() -> T
): Job = launchAndPost(context, post) {
    try {
        block()
    } catch (e: Throwable) {
        if (exceptionClass.isInstance(e)) fallback else throw e
    }
}
