/*
 * Runs pendingAction on mainContext when a like notification's sender id, as a string, passes
 * renleDor.hasUser. The check runs in viewModelScope on ioContext. init registers the observer,
 * and onCleared removes it and drops the action.
 */
package app.likenotification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import likeobserver.LikeNotificationObserver
import net.jalvivia.android.websocket.api.LikeNotification
import renledor.VideoRoom
import kotlin.coroutines.CoroutineContext

class LikeNotificationViewModel(
    private val ioContext: CoroutineContext,
    private val mainContext: CoroutineContext,
    private val likeNotificationObserver: LikeNotificationObserver,
    private val renleDor: VideoRoom
) : ViewModel() {

    var pendingAction: (() -> Unit)? = null

    /**
     * Kept in one field so that remove receives the same lambda instance that observe got.
     */
    private val observer: (LikeNotification) -> Unit = {
        viewModelScope.launch(ioContext) {
            if (renleDor.hasUser(it.details.senderId.toString())) {
                withContext(mainContext) {
                    pendingAction?.invoke()
                }
            }
        }
    }

    init {
        likeNotificationObserver.observe(observer)
    }

    override fun onCleared() {
        likeNotificationObserver.remove(observer)
        pendingAction = null
    }
}
