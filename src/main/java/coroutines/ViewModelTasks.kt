package coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [block] on [context] in the view model's scope; nothing is posted back.
 */
fun ViewModel.launchTask(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch(context, block = block)

/**
 * [launchAndPost] called from inside a view model.
 */
fun <T> ViewModel.launch(context: CoroutineContext, post: (T) -> Unit, block: suspend CoroutineScope.() -> T): Job =
    launchAndPost(this, context, post, block)

/**
 * [launchAndPost] called from inside a view model.
 */
fun <T> ViewModel.runInBackground(context: CoroutineContext, post: (T) -> Unit, block: suspend CoroutineScope.() -> T): Job =
    launchAndPost(this, context, post, block)

object ViewModelCoroutines {
    fun <T> launchWithResult(
        viewModel: ViewModel,
        context: CoroutineContext,
        post: (T) -> Unit,
        block: suspend CoroutineScope.() -> T
    ): Job = launchAndPost(viewModel, context, post, block)
}
