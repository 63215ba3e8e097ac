/*
 * Deletes one audio item by id through the injected API and publishes Success or Error as live
 * data. The request runs on the injected background context. The state is then set from a child
 * coroutine on the injected main context, because the code assigns value directly, which LiveData
 * allows only on the main thread.
 */
package r30

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import api.endpoints.ElneTorApi
import logging.Logger
import kotlin.coroutines.CoroutineContext

class DeletePromptAudioViewModel(
    private val mutableLiveData: MutableLiveData<DeletePromptAudioState>,
    private val coroutineContext: CoroutineContext,
    private val coroutineMainContext: CoroutineContext,
    private val audioService: ElneTorApi
) : ViewModel() {

    /**
     * Read-only view of the injected live data; only postResult writes to it.
     */
    val result: LiveData<DeletePromptAudioState>
        get() = mutableLiveData

    /**
     * The returned job finishes only after its child that sets the state has finished, because a
     * parent coroutine waits for its children.
     */
    fun deleteAudio(audioId : String): Job {
        return viewModelScope.launch(coroutineContext) {
            try {
                if(audioService.delete(audioId).isSuccessful()) {
                    postResult(this, DeletePromptAudioState.Success)
                } else {
                    postResult(this, DeletePromptAudioState.Error)
                }
            } catch (t: Throwable) {
                Logger.error(t)
                postResult(this, DeletePromptAudioState.Error)
            }
        }
    }

    private fun postResult(coroutineScope: CoroutineScope, state: DeletePromptAudioState): Job =
        coroutineScope.launch(coroutineMainContext) { mutableLiveData.value = state }

}
