/*
 * Adds a Firebase.messaging accessor and a builder that runs init on a RemoteMessage.Builder
 * addressed to "to", then returns the built message.
 */
package messaging.helpers

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.Firebase

val Firebase.messaging: FirebaseMessaging
    get() = FirebaseMessaging.getInstance()

inline fun buildMessage(to: String, init: RemoteMessage.Builder.() -> Unit): RemoteMessage {
    return RemoteMessage.Builder(to).apply { init() }.build()
}
