/*
 * Deletes a block by its id on the supplied context from within the view model's scope, then
 * reports success or failure through a callback.
 */
package members.unblock

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.blockstore.DeleteBlock
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.jalvivia.android.api.xl.XlException

class UnblockViewModel(
    private val blockStore: DeleteBlock,
    private val ioContext: CoroutineContext
) : ViewModel() {

    fun unblock(
        aboId: String,
        display: (UnblockOutcome) -> Unit = {}
    ) {
        // Clearing the view model cancels this coroutine, so display may never run.
        viewModelScope.launch {
            try {
                val response =
                    withContext(ioContext) { blockStore.deleteBlock(aboId) }
                // A returned but unsuccessful response counts as failure.
                if (response.isSuccessful) {
                    display(UnblockOutcome.Success)
                } else {
                    display(UnblockOutcome.Failure)
                }
            } catch (e: XlException) {
                display(UnblockOutcome.Failure)
            }
        }
    }
}
