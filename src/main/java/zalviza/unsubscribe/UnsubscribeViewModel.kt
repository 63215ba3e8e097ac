/*
 * Asks the social event API to unsubscribe from an event and publishes Success or Error through
 * liveData. The request runs in viewModelScope on the injected coroutineContext. Each state is
 * then switched to coroutineMainContext before it is assigned, because LiveData.value must be set
 * on the main thread.
 */
package zalviza.unsubscribe

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.endpoints.SocialEventApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import state.UnsubscribeState

class UnsubscribeViewModel(
    val liveData: MutableLiveData<UnsubscribeState> = MutableLiveData(),
    private val coroutineContext: CoroutineContext,
    private val coroutineMainContext: CoroutineContext,
    private val service: SocialEventApi
) : ViewModel() {

    private suspend fun display(state: UnsubscribeState) {
        withContext(coroutineMainContext) {
            liveData.value = state
        }
    }

    /**
     * Returns the launched Job, which is cancelled along with viewModelScope when the model is
     * cleared.
     */
    fun unsubscribe(eventId: String) =
        viewModelScope.launch(coroutineContext) {
            try {
                if (service.unsubscribe(eventId).isSuccessful()) {
                    display(UnsubscribeState.Success)
                } else {
                    display(UnsubscribeState.Error(R.string.unsubscribe_error))
                }
            } catch (e: XlException) {
                Logger.error(e)
                display(UnsubscribeState.Error(R.string.unsubscribe_error))
            }
        }
}
