/*
 * Drives the lobby screen through three LiveData streams. Joining calls the service on the
 * injected context and turns the reply into a success state with formatted hint texts, a loading
 * state or a failure. Leaving maps the reply to a leave or enter action, and a flag marks the user
 * as ready to enter. Each call launches in viewModelScope, so its work stops when the view model
 * is cleared.
 */
package live.lobby

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.endpoints.LobbyService
import evvanix.lobby.EvvaNixLobbyAction
import evvanix.lobby.EvvaNixLobbyConfigurationViewData
import evvanix.lobby.EvvaNixLobbyUiState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import net.jalvivia.android.api.xl.XlException

internal class LobbyViewModel(
    private val ioContext: CoroutineContext,
    private val service: LobbyService,
    private val resources: Resources
) : ViewModel() {

    /**
     * Holds the latest join outcome and stays unset until joinLobby first finishes.
     */
    private val mutableJoinResult = MutableLiveData<EvvaNixLobbyUiState>()

    val joinResult: LiveData<EvvaNixLobbyUiState> = mutableJoinResult

    /**
     * Only a successful leave call emits Leave; an error response or an XlException emits Enter,
     * keeping the user in the lobby.
     */
    private val mutableLeaveResult = MutableLiveData<EvvaNixLobbyAction>()
    val leaveResult: LiveData<EvvaNixLobbyAction> = mutableLeaveResult

    /**
     * Starts false and only onReadyToEnter changes it, to true; nothing here sets it back.
     */
    private val mutableReadyToEnter = MutableLiveData(false)
    val readyToEnter: LiveData<Boolean> = mutableReadyToEnter

    fun joinLobby(websocketSessionId: String?) {
        viewModelScope.launch {
            try {
                val response = withContext(ioContext) {
                    service.joinLobby(websocketSessionId)
                }
                // The body is used only when the response is also successful; a missing body or an
                // unsuccessful response falls through to the status check below.
                response.body?.let { jsonLobby ->
                    if (response.isSuccessful) {
                        // Both texts show the attendee limit minus one, e.g. a max_attendees of 5
                        // is formatted as 4 in each string.
                        val onAirFirstHintText = String.format(
                            resources.getString(R.string.lobby_message_one_x_users),
                            jsonLobby.max_attendees - 1
                        )
                        val onAirWaitingForMoreText = String.format(
                            resources.getString(R.string.room_lobby_message_x_user),
                            jsonLobby.max_attendees - 1
                        )
                        val evvaNixLobbyConfigurationViewData =
                            EvvaNixLobbyConfigurationViewData(
                                onBoardingFirstHint = onAirFirstHintText,
                                waitingListDescription = onAirWaitingForMoreText
                            )
                        mutableJoinResult.value = EvvaNixLobbyUiState.Success(
                            readyToEnterDuration = jsonLobby.lobby_screen_waiting_time,
                            configuration = evvaNixLobbyConfigurationViewData
                        )
                        // Returning here skips the status check, so a success is not followed by a
                        // Loading or Failure post.
                        return@launch
                    }
                }
                // A 403 is reported as Loading rather than Failure; any other code reaching this
                // point is logged and reported as Failure.
                if (response.code == FORBIDDEN_STATUS) {
                    mutableJoinResult.postValue(EvvaNixLobbyUiState.Loading)
                } else {
                    Logger.tag(TAG).d("Error joining lobby: $response")
                    mutableJoinResult.postValue(EvvaNixLobbyUiState.Failure)
                }
            } catch (exception: XlException) {
                // Only XlException is caught here; other exceptions propagate out of the launched
                // coroutine.
                Logger.tag(TAG).e(exception, "Error joining lobby: $exception")
                mutableJoinResult.value = EvvaNixLobbyUiState.Failure
            }
        }
    }

    fun leaveLobby() {
        viewModelScope.launch {
            try {
                val response = withContext(ioContext) {
                    service.leaveLobby()
                }

                if (response.isSuccessful) {
                    mutableLeaveResult.value = EvvaNixLobbyAction.Leave
                } else {
                    mutableLeaveResult.value = EvvaNixLobbyAction.Enter
                }
            } catch (exception: XlException) {
                mutableLeaveResult.value = EvvaNixLobbyAction.Enter
            }
        }
    }

    fun onReadyToEnter() {
        viewModelScope.launch {
            mutableReadyToEnter.postValue(true)
        }
    }

    companion object {
        const val TAG = "LobbyViewModel"
        const val FORBIDDEN_STATUS = 403
    }
}
