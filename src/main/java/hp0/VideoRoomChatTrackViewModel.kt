/*
 * Reports a chat toggle click in a video room to the live rooms service as a user action, sent
 * from the view model's scope on the injected coroutine context.
 */
package hp0

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.endpoints.LiveRoomService
import kotlinx.coroutines.launch
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.liverooms.UserAction
import net.jalvivia.android.api.xl.models.liverooms.UserActionEvent
import kotlin.coroutines.CoroutineContext

class VideoRoomChatTrackViewModel(
   private val liveRoomsService: LiveRoomService,
   private val coroutineContext: CoroutineContext
) : ViewModel() {

   /**
    * Returns the launched Job, which is cancelled when the view model is cleared. XlException is
    * logged and dropped, while any other exception escapes into the coroutine.
    */
   fun trackChatClick(roomId: String, isOn: Boolean) =
      viewModelScope.launch(coroutineContext) {
         with(buildUserAction(roomId, isOn)) {
            try {
               liveRoomsService.trackUserAction(this)
            } catch (e: XlException) {
               Logger.error(e)
            }
         }
      }

   private fun buildUserAction(liveRoomId: String, isOn: Boolean): UserAction {
      return UserAction(
         roomId = liveRoomId,
         action = CLICK_EVENT,
         element = UserActionEvent(
            name = CHAT_ELEMENT,
            state = getSwitchStatus(isOn)
         )
      )
   }

   /**
    * For example, isOn = true yields "ON" and false yields "OFF".
    */
   private fun getSwitchStatus(isOn: Boolean): String {
      return (if (isOn) ON_VALUE else OFF_VALUE)
   }

   companion object {
      const val CLICK_EVENT = "click"
      const val CHAT_ELEMENT = "CHAT"
      const val ON_VALUE = "ON"
      const val OFF_VALUE = "OFF"
   }
}
