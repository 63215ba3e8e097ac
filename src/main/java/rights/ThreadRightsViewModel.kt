package rights

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.endpoints.ConversationRightsApi
import app.app.feedscreen.viewmodel.BlockState
import conversation2.Rights
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.rights.JsonRightsResponse
import kotlin.coroutines.CoroutineContext

/**
 * The view model of a member screen for the rights of the conversation with that member, built
 * by the member screens' view model factories.
 */
class ThreadRightsViewModel(
    private val ioContext: CoroutineContext,
    private val threadRightsService: ConversationRightsApi,
    private val rightsMapper: (JsonRightsResponse) -> Rights
) : ViewModel() {

    /**
     * Reads the rights of the conversation with [aboId] and tells [display], on the main thread,
     * where the member card's mail button leads.
     */
    fun blockMember(aboId: String, display: (BlockState) -> Unit) = viewModelScope.launch {
        val rights = withContext(ioContext) {
            try {
                threadRightsService.getRights(aboId).body?.let(rightsMapper)
            } catch (e: XlException) {
                null
            }
        }
        val quotas = rights?.quotas
        display(
            when {
                rights == null -> BlockState.Unavailable
                quotas != null && quotas.needed && !quotas.hasRemaining -> BlockState.LimitReached
                rights.isWritable && rights.canRead -> BlockState.Sent
                rights.isWritable -> BlockState.Success
                else -> BlockState.Unavailable
            }
        )
    }
}
