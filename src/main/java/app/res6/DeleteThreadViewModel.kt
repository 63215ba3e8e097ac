/*
 * Runs markThreadsRead for the given ids on ioContext inside viewModelScope, then passes exactly
 * one ThreadDeleteState to the display callback on the scope's own context. An unsuccessful
 * response or an XlException gives Error; other exceptions are not caught here.
 */
package app.res6

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.endpoints.ThreadReadApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.jalvivia.android.api.xl.XlException

class DeleteThreadViewModel(
    private val ioContext: CoroutineContext,
    private val service: ThreadReadApi
) : ViewModel() {

    fun delete(aboIds: Array<String>, display: (ThreadDeleteState) -> Unit) {
        viewModelScope.launch {
            try {
                // The spread copies the array into a list, so an empty array sends an empty list.
                val response = withContext(ioContext) { service.markThreadsRead(listOf(*aboIds)) }

                if (response.isSuccessful())
                    display(ThreadDeleteState.Success)
                else
                    display(ThreadDeleteState.Error)
            } catch (exception: XlException) {
                display(ThreadDeleteState.Error)
            }
        }
    }
}
