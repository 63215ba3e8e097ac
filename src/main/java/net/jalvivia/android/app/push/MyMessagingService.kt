/*
 * Receives Firebase messages and registration tokens and forwards them to Airship. Messages
 * carrying a connected data key are dropped while no login token is stored; every other message is
 * processed synchronously by Airship.
 */
package net.jalvivia.android.app.push

import api.response.TokenStore
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.urbanairship.push.fcm.AirshipFirebaseIntegration
import locator.ServiceLocator
import app.pushtoken.PushTokenFactory

/**
 * Messaging service for Firebase.
 */
class MyMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // log info about the message
        timber.log.Timber.tag("MyMessageService").d("onMessageReceived from Sender ID: " + remoteMessage.from)

        val tokenStore = ServiceLocator.get(TokenStore::class.java)
        // Example: a message with key connected and a null stored token is only logged. The same
        // message when a token exists, or any message without that key, goes to Airship.
        if (remoteMessage.data.containsKey("connected") && tokenStore.getToken() == null) {
            timber.log.Timber.d("Ignore connected push when user is logged out")
        } else {
            AirshipFirebaseIntegration.processMessageSync(applicationContext, remoteMessage)
        }
    }

    override fun onNewToken(token: String) {
        // Airship receives the new token first, then the writer stores it. Any failure in either
        // step is caught and logged, so it does not propagate out of the service.
        try {
            timber.log.Timber.d("FCM Registration Token received")
            AirshipFirebaseIntegration.processNewToken(applicationContext, token)

            // Update token directly
            val pushTokenFactory = PushTokenFactory(applicationContext)
            val writer = pushTokenFactory.pushTokenWriter
            writer.write(token)
        } catch (throwable: Throwable) {
            timber.log.Timber.e(throwable, "Failed to complete token refresh")
        }
    }
}
