package callaccess

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.endpoints.FeaturesService
import callaccessmodel.CallAccessState
import callaccessmodel.CallAccessViewData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.jalvivia.android.api.xl.XlException
import remoteconfig.RemoteConfigProvider

/**
 * Reads the inbox features of a conversation (calls, date spot) for the conversation screen.
 */
class CallAccessViewModel(
    private val service: FeaturesService,
    private val remoteConfig: RemoteConfigProvider,
    private val ioContext: CoroutineContext
) : ViewModel() {

    private val mutableState = MutableLiveData<CallAccessState>()
    val state: LiveData<CallAccessState> = mutableState

    fun refresh(aboId: String, lastMessage: String? = null) {
        viewModelScope.launch {
            mutableState.value = try {
                val response = withContext(ioContext) { service.getFeatures(aboId) }
                val features = response.body
                if (response.isSuccessful() && features != null) {
                    with(features.videocall) {
                        CallAccessState.Loaded(
                            CallAccessViewData(
                                status = status,
                                isCallAvailable = is_enabled,
                                isMyConsentGiven = my_consent,
                                isMemberConsentGiven = contact_consent,
                                isConsentRequested = should_display_promote_banner
                            ),
                            showDateSpot = features.date_spot.is_enabled
                        )
                    }
                } else {
                    CallAccessState.Hidden
                }
            } catch (e: XlException) {
                CallAccessState.Hidden
            }
        }
    }

    /**
     * The other member gave their consent (a websocket event, told on the socket's thread): on the
     * main thread, the loaded data says so before the next refresh, then onAccepted runs.
     */
    fun acceptConsent(onAccepted: () -> Unit) {
        viewModelScope.launch {
            val loaded = mutableState.value as? CallAccessState.Loaded ?: return@launch
            mutableState.value = loaded.copy(viewData = loaded.viewData.copy(isMemberConsentGiven = true))
            onAccepted()
        }
    }
}
