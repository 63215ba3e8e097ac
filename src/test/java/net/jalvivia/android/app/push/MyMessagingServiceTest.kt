package net.jalvivia.android.app.push

import api.response.TokenStore
import app.pushtoken.PushTokenFactory
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The Firebase messaging service (manifest's MESSAGING_EVENT): a new FCM token is kept in the
 * member's state and sent with the member's session; one the backend refuses is sent again with
 * the next token.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class MyMessagingServiceTest {

    private val state = BackendApplication.backend.state
    private val service = Robolectric.buildService(MyMessagingService::class.java).create().get()
    private val tokens = PushTokenFactory(RuntimeEnvironment.getApplication())

    @Test
    fun aNewTokenIsKeptAndSentWithTheSessionAndARefusedOneIsSentAgain() {
        ServiceLocator.get(TokenStore::class.java).setToken("no-such-session")
        service.onNewToken("fcm-1")
        assertEquals("fcm-1", tokens.reader.read())
        assertFalse(tokens.pendingFlag.isPending)

        LoggedIn.login()
        service.onNewToken("fcm-1")
        assertTrue(tokens.pendingFlag.isPending)
    }
}
