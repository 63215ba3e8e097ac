package likeobserver

import app.eventbus.EventBus
import net.jalvivia.android.websocket.api.LikeNotification
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Relays the LikeNotification events posted on the app's event bus to its observers. The bus is
 * asked for (through [eventBus]) when the first observer comes, and one relay is subscribed for
 * the life of this object; removing an observer stops its deliveries at once.
 */
class LikeNotificationObserverImpl(private val eventBus: () -> EventBus) : LikeNotificationObserver {

    private val observers = CopyOnWriteArrayList<(LikeNotification) -> Unit>()
    private var subscribed = false

    private val relay: (LikeNotification) -> Unit = { notification ->
        observers.forEach { it(notification) }
    }

    @Synchronized
    override fun observe(observer: (LikeNotification) -> Unit) {
        observers += observer
        if (!subscribed) {
            subscribed = true
            eventBus().subscribe(LikeNotification::class.java, relay)
        }
    }

    override fun remove(observer: (LikeNotification) -> Unit) {
        observers -= observer
    }
}
