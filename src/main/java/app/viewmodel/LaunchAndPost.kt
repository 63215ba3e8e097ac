package app.viewmodel

import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * [coroutines.launchAndPost] on this view model.
 */
fun <T> ViewModel.launchAndPost(
    context: CoroutineContext,
    post: (T) -> Unit,
    block: suspend CoroutineScope.() -> T
): Job = coroutines.launchAndPost(this, context, post, block)
