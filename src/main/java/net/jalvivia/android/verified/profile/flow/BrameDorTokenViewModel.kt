/*
 * Fetches a picture-verification session token and exposes the outcome as a BrameDorTokenState
 * through result. get runs the request on coroutineContext inside viewModelScope. display then
 * switches to coroutineMainContext to set the LiveData.
 */
package net.jalvivia.android.verified.profile.flow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.endpoints.PictureApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class BrameDorTokenViewModel(
    private val mutableLiveData: MutableLiveData<BrameDorTokenState>,
    private val coroutineContext: CoroutineContext,
    private val coroutineMainContext: CoroutineContext,
    private val picturesService: PictureApi
) : ViewModel() {

    val result: LiveData<BrameDorTokenState> = mutableLiveData


    /**
     * Starts a child coroutine on the main context, because setting value, unlike postValue, must
     * happen on the main thread.
     */
    private fun display(coroutineScope: CoroutineScope, state: BrameDorTokenState) = coroutineScope.launch(coroutineMainContext) {
        mutableLiveData.value = state
    }

    fun get() = viewModelScope.launch(coroutineContext) {
        try {
            val response = picturesService.pictureVerificationToken()
            val sessionToken = response.body?.sessionToken
            // A non-success response, a missing body, or a null or empty token all give Failure.
            if (response.isSuccessful && !sessionToken.isNullOrEmpty()) {
                display(this, BrameDorTokenState.Success(sessionToken))
            } else {
                display(this, BrameDorTokenState.Failure)
            }
        } catch (e: Throwable) {
            // Any thrown error, including network failures, is logged and reported as Failure.
            Timber.e(e)
            display(this, BrameDorTokenState.Failure)
        }
    }

}
