/*
 * Fetches the picture verification keys on a background context and publishes them as LiveData
 * only when all three are present. load() calls the picture API, converts a successful body
 * through toState, and display switches to coroutineMainContext to set the value. A failed
 * response, a null body, a missing key or any exception all end in Idle.
 */
package verified

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import net.jalvivia.android.api.xl.models.pictures.JsonVerificationProfileKeys
import api.endpoints.PictureApi
import kotlin.coroutines.CoroutineContext

class VerificationKeysViewModel(
    private val mutableLiveData: MutableLiveData<VerificationKeysState>,
    private val coroutineContext: CoroutineContext,
    private val coroutineMainContext: CoroutineContext,
    private val picturesService: PictureApi
) : ViewModel() {

    val state: LiveData<VerificationKeysState> = mutableLiveData

    private fun CoroutineScope.display(state: VerificationKeysState) =
        launch(coroutineMainContext) { mutableLiveData.value = state }

    fun load() = viewModelScope.launch(coroutineContext) {
        try {
            // A null anywhere in this chain falls through the elvis to Idle; toState itself never
            // returns null.
            picturesService
                .pictureVerificationKeys()
                .takeIf { it.isSuccessful() }
                ?.body
                ?.toState()
                ?.run { display(this) }
                ?: kotlin.run { display(VerificationKeysState.Idle) }
        } catch (exception: Throwable) {
            Logger.instance.error(exception)
            display(VerificationKeysState.Idle)
        }
    }

    // All three keys are required, otherwise nothing can be verified
    private fun JsonVerificationProfileKeys.toState(): VerificationKeysState {
        val deviceKey = this.device_key
        val encryptionKey = this.facescan_public_encryption_key
        val productionKey = this.production_key
        return when {
            // A null or empty key yields Idle; for example, an empty device_key gives Idle even
            // when both other keys are set.
            deviceKey.isNullOrEmpty() || encryptionKey.isNullOrEmpty() || productionKey.isNullOrEmpty() -> VerificationKeysState.Idle
            else -> VerificationKeysState.Success(
                deviceKey = deviceKey,
                encryptionKey = encryptionKey,
                productionKey = productionKey,
            )
        }
    }

}
