package cd1

import androidx.lifecycle.ViewModel
import coroutines.launchAndPost
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Runs [block] on [context] in the view model's scope and posts its result with [postInLiveData].
 */
fun <T> ViewModel.launchFlow(
    context: CoroutineContext,
    postInLiveData: (T) -> Unit,
    block: suspend CoroutineScope.() -> T
): Job = launchAndPost(this, context, postInLiveData, block)
