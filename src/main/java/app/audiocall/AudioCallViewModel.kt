/*
 * Starts a profile fetch for an id and exposes the LiveData where its results appear. The call
 * returns nothing, so observers see state changes only through liveData.
 */
package app.audiocall

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import meldedex.MeldeDexState
import interactor.AudioCallRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class AudioCallViewModel(
    private val coroutineContext: CoroutineContext,
    val liveData: LiveData<MeldeDexState>,
    private val interactor: AudioCallRepository
) : ViewModel() {

    fun loadMeldeDex(aboId: String) {
        // Tied to viewModelScope so the fetch is cancelled when the view model is cleared, with
        // the given context added on top.
        viewModelScope.launch(coroutineContext) {
            interactor.fetchProfile(aboId)
        }
    }
}
