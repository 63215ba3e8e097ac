package app.pushtoken

import android.content.Context
import api.endpoints.AccessTokenApi
import api.response.ApiFactory
import api.response.TokenStore
import locator.ServiceLocator
import app.state.StateManager
import app.state.PreferencesApplicationState as StateManagerImpl
import net.jalvivia.android.app.push.token.ListPushTokenWriter
import net.jalvivia.android.app.push.token.PushTokenWriter
import net.jalvivia.android.app.push.token.ServicePushTokenWriter
import net.jalvivia.android.app.push.token.StatePushTokenWriter
import net.jalvivia.android.app.push.token.SynchronizedPushTokenWriter

/**
 * Factory for push token actors
 */
class PushTokenFactory(private val context: Context) {

    /**
     * Access the user state manager
     */
    val state: StateManager
        get() = StateManagerImpl(context)

    /**
     * Access the push token reader
     */
    val reader: PushTokenReader
        get() = PushTokenStateReader(state)

    /**
     * Access the pending flag
     */
    val pendingFlag: PendingFlag
        get() = PendingFlagState(state)

    /**
     * Access the push token server writer/sender
     */
    val pushTokenWriter: PushTokenWriter
        get() {
            // build/access the push token service API
            val pushTokenService = ServiceLocator[ApiFactory::class.java]
                .create(AccessTokenApi::class.java)

            // access the token store
            val tokenStore = ServiceLocator[TokenStore::class.java]

            // Sends the token to the server through the locator-provided API, authenticated with
            // the shared token store.
            val servicePushTokenWriter =
                ServicePushTokenWriter(pushTokenService, tokenStore)

            // Wraps the server writer with the stored token reader and the pending flag, so a send
            // can be retried later.
            val synchronizedPushTokenWriter = SynchronizedPushTokenWriter(
                servicePushTokenWriter, reader, pendingFlag
            )

            // wrap up the state writer injecting state
            val statePushTokenWriter = StatePushTokenWriter(state)

            // compose the writers into a list
            return ListPushTokenWriter(
                listOf(statePushTokenWriter, synchronizedPushTokenWriter)
            )
        }
}
