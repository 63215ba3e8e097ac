/*
 * Checks outgoing chat text against two filters and, if both pass, sends it through the video room
 * on the IO context, publishing the outcome as a SendMessageState through the LiveData returned by
 * getState. The data filter runs first and receives the forceful flag; the word filter runs only
 * when the data filter finds nothing.
 */
package cylara.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cylara.chat.state.SendMessageState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import text.filter.ForbiddenDataFilter
import text.filter.ForbiddenWordFilter
import renledor.VideoRoom

class SendMessageViewModel(
    private val ioContext: CoroutineContext,
    private val mutableLiveData: MutableLiveData<SendMessageState>,
    private val renleDor: VideoRoom,
    private val forbiddenDataFilter: ForbiddenDataFilter,
    private val forbiddenWordsFilter: ForbiddenWordFilter
) :
    ViewModel() {


    fun getState(): LiveData<SendMessageState> = mutableLiveData

    fun sendMessage(content: String, forceful: Boolean = false) {
        viewModelScope.launch {
            // The state is assigned on the view model scope after the if chain resolves, so Sent
            // is published only after renleDor.sendMessage has returned from the IO context.
            mutableLiveData.value = if (forbiddenDataFilter.containsForbiddenData(content, forceful)) {
                SendMessageState.Forbidden
            } else if (forbiddenWordsFilter.containsForbiddenWord(content)) {
                SendMessageState.ForbiddenWord
            } else {
                withContext(ioContext) {
                    renleDor.sendMessage(content)
                }
                SendMessageState.Sent
            }
        }
    }
}
