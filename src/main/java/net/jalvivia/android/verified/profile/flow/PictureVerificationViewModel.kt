/*
 * Sends a face scan and an audit trail image for picture verification and exposes the outcome as a
 * PictureVerificationState through result. post runs the request on coroutineContext inside
 * viewModelScope. display switches to coroutineMainContext before setting the LiveData, so
 * observers see Success or Failure on the main context.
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
import net.jalvivia.android.api.xl.models.pictures.JsonPictureVerification

class PictureVerificationViewModel(
    private val mutableLiveData: MutableLiveData<PictureVerificationState>,
    private val coroutineContext: CoroutineContext,
    private val coroutineMainContext: CoroutineContext,
    private val picturesService: PictureApi
) : ViewModel() {

    val result: LiveData<PictureVerificationState> = mutableLiveData


    /**
     * Starts a child coroutine on the main context, because setting LiveData value directly must
     * happen on the main thread.
     */
    private fun display(coroutineScope: CoroutineScope, state: PictureVerificationState) = coroutineScope.launch(coroutineMainContext) {
        mutableLiveData.value = state
    }

    fun post(
        faceScan: String,
        auditTrailImage: String
    ) = viewModelScope.launch(coroutineContext) {
        try {
            // The two strings are wrapped in JsonPictureVerification in the order faceScan, then
            // auditTrailImage.
            val response = picturesService.postPictureVerification(
                JsonPictureVerification(
                    faceScan,
                    auditTrailImage
                )
            )
            val scanResultsBlob = response.body?.scan_results_blob
            // Unlike the token flow, an empty blob still counts as Success. Only a non-success
            // response, a missing body or a null blob gives Failure.
            if (response.isSuccessful && scanResultsBlob != null) {
                display(this, PictureVerificationState.Success(scanResultsBlob))
            } else {
                display(this, PictureVerificationState.Failure)
            }
        } catch (e: Throwable) {
            // Any thrown error is logged and mapped to Failure.
            Timber.e(e)
            display(this, PictureVerificationState.Failure)
        }
    }

}
