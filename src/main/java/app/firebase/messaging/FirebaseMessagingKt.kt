/*
 * Exposes FirebaseMessaging.getInstance() as a property on Firebase, plus a deprecated helper that
 * builds a RemoteMessage for a recipient.
 */
package app.firebase.messaging

import com.google.firebase.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage

/**
 * The [FirebaseMessaging] instance
 */
val Firebase.messaging: FirebaseMessaging
    get() {
        return FirebaseMessaging.getInstance()
    }

@Deprecated(
    "Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.",
    replaceWith = ReplaceWith("")
)
/**
 * apply runs init on the new builder before build is called.
 */
fun buildRemoteMessage(to: String, init: RemoteMessage.Builder.() -> Unit): RemoteMessage =
    RemoteMessage.Builder(to).apply(init).build()
