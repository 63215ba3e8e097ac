package likeobserver

import net.jalvivia.android.websocket.api.LikeNotification

/** Tells its observers about the likes the websocket delivers (app.likenotification.LikeNotificationViewModel). */
interface LikeNotificationObserver {
    fun observe(observer: (LikeNotification) -> Unit)
    fun remove(observer: (LikeNotification) -> Unit)
}
