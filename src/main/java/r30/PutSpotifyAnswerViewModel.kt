/*
 * Sends add and remove requests for a favourite song through the injected API and maps each
 * response to PutPriraVanState. Both operations follow the same shape: the request runs on the
 * injected background context, then a child coroutine on the main context sets the live data.
 * Because of this, result alone cannot tell an add from a delete.
 */
package r30

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import api.endpoints.FavoriteSongApi
import logging.Logger
import kotlin.coroutines.CoroutineContext

/**
 * Adds or removes the favourite track and reports the outcome through the shared
 * PutPriraVanState type.
 */
class PutSpotifyAnswerViewModel(
    private val mutableLiveData: MutableLiveData<PutPriraVanState>,
    private val coroutineContext: CoroutineContext,
    private val coroutineMainContext: CoroutineContext,
    private val songService: FavoriteSongApi
) : ViewModel() {

    val result: LiveData<PutPriraVanState> get() = mutableLiveData

    private fun postResult(coroutineScope: CoroutineScope, state: PutPriraVanState) =
        coroutineScope.launch(coroutineMainContext) { mutableLiveData.value = state }

    /**
     * A response that is not successful and a thrown error both produce Error, so observers cannot
     * tell them apart.
     */
    fun putTrack(trackId: String) = viewModelScope.launch(coroutineContext) {
        try {
            val response =
                songService.addFavoriteSong(trackId)

            if (response.isSuccessful()) {
                postResult(this, PutPriraVanState.Success)
            } else {
                postResult(this, PutPriraVanState.Error)
            }
        } catch (t: Throwable) {
            postResult(this, PutPriraVanState.Error)
            Logger.error(t)
        }

    }

    /**
     * Takes no track id, unlike putTrack. Its outcome goes to the same live data, so overlapping
     * add and delete calls overwrite each other's state in the order they complete.
     */
    fun deleteSpotifyAnswer() = viewModelScope.launch(coroutineContext) {
        try {
            val response =
                songService.delete()

            if (response.isSuccessful()) {
                postResult(this, PutPriraVanState.Success)
            } else {
                postResult(this, PutPriraVanState.Error)
            }
        } catch (t: Throwable) {
            postResult(this, PutPriraVanState.Error)
            Logger.error(t)
        }

    }
}
