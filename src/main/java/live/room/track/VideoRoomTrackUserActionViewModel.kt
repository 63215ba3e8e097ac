/*
 * Reports clicks on the camera and microphone toggles in a live room to the live-room service.
 * Each public method launches a coroutine in viewModelScope on the injected context, builds a
 * click action through buildUserAction and sends it. An XlException is logged and swallowed, so
 * callers get no error back.
 */
package live.room.track

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import api.endpoints.LiveRoomService
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.liverooms.UserAction
import net.jalvivia.android.api.xl.models.liverooms.UserActionEvent

class VideoRoomTrackUserActionViewModel(
    private val liveRoomsService: LiveRoomService,
    private val coroutineContext: CoroutineContext
) : ViewModel() {

    /**
     * The returned Job runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
     */
    fun trackCameraClick(roomId: String, isEnabled: Boolean): Job {
        return viewModelScope.launch(coroutineContext) {
            val action = buildUserAction(
                roomId,
                FEATURE_CAMERA,
                isEnabled
            )
            // Only XlException is caught; any other failure from trackUserAction propagates to the
            // coroutine scope.
            try {
                liveRoomsService.trackUserAction(action)
            } catch (e: XlException) {
                Logger.error(e)
            }
        }
    }

    fun trackMicrophoneClick(roomId: String, isEnabled: Boolean): Job {
        return viewModelScope.launch(coroutineContext) {
            val action = buildUserAction(
                roomId,
                FEATURE_MICROPHONE,
                isEnabled
            )
            try {
                liveRoomsService.trackUserAction(action)
            } catch (e: XlException) {
                Logger.error(e)
            }
        }
    }

    /**
     * For example, roomId "r1" with FEATURE_MICROPHONE and isEnabled false gives UserAction("r1",
     * "click", UserActionEvent("MIC", "OFF")).
     */
    private fun buildUserAction(roomId: String, feature: String, isEnabled: Boolean) =
        UserAction(
            roomId,
            ACTION_CLICK,
            UserActionEvent(
                feature,
                if (isEnabled) STATE_ON else STATE_OFF
            )
        )

    companion object {
        const val ACTION_CLICK = "click"
        const val FEATURE_CAMERA = "CAMERA"
        const val FEATURE_MICROPHONE = "MIC"
        const val STATE_ON = "ON"
        const val STATE_OFF = "OFF"
    }
}
