/*
 * Builds mail display state for a member id off the UI context and publishes it to observers on
 * the UI context. If the repository or formatter produces nothing, it falls back to Loading.
 */
package app.galbeza.send

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.belsavo.ShowMailState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import message.galbeZa.SendGalbeZaFormatter
import belsavo.SendGalbeZaBuilder

class SendGalbeZaViewModel(
    private val repository: SendGalbeZaBuilder,
    private val formatter: SendGalbeZaFormatter,
    private val io: CoroutineContext,
    private val ui: CoroutineContext,
) : ViewModel() {

    private val mutableState = MutableLiveData<ShowMailState>()

    val state: LiveData<ShowMailState> = mutableState

    /**
     * Runs in viewModelScope, so the work is cancelled when the ViewModel is cleared. Each call
     * starts a separate coroutine, so overlapping calls can finish in any order, and the last
     * write wins.
     */
    fun load(aboId: String, isEligible: Boolean) {
        viewModelScope.launch(io) {
            repository
                .build(aboId)
                ?.let { formatter.format(it, isEligible) }
                ?.let { withContext(ui) { mutableState.value = it } }
                ?: withContext(ui) { mutableState.value = ShowMailState.Loading }
        }
    }
}
