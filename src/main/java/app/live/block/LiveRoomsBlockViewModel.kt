/*
 * Blocks a member in a live room. putBlock runs on the injected coroutine context, and only a
 * successful response removes the member through renleDor.removeUser. An unsuccessful response or
 * an XlException sends BlockResult.Failure to display, while success never calls display.
 */
package app.live.block

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import blockresult.BlockResult
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.jalvivia.android.api.xl.XlException
import app.blockstore.PutBlock
import renledor.VideoRoom

class LiveRoomsBlockViewModel(
    private val coroutineContext: CoroutineContext,
    private val renleDor: VideoRoom,
    private val store: PutBlock
) : ViewModel() {

    fun blockMemberContent(
        aboId: String,
        display: (BlockResult) -> Unit
    ) = viewModelScope.launch(coroutineContext) {
        try {
            // Only XlException is caught here, so any other exception from putBlock propagates to
            // the launched coroutine.
            val response = withContext(coroutineContext) {
                store.putBlock(aboId)
            }
            when (response.isSuccessful) {
                true -> renleDor.removeUser(aboId)
                false -> display(BlockResult.Failure)
            }
        } catch (exception: XlException) {
            display(BlockResult.Failure)
        }
    }
}
