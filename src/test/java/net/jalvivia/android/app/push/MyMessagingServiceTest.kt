package net.jalvivia.android.app.push

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import api.response.TokenStore
import app.pushtoken.PushTokenFactory
import com.google.firebase.messaging.RemoteMessage
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.main.MainActivity
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Firebase messaging service (manifest's MESSAGING_EVENT): a new FCM token is kept in the
 * member's state and sent with the member's session; one the backend refuses is sent again with
 * the next token. A push goes to Airship (its stand-in), which runs the manifest's autopilot: the
 * app's grouped notification lists the group's entries, opens its link and is cleared on dismissal.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class MyMessagingServiceTest {

    private val state = BackendApplication.backend.state
    private val service = Robolectric.buildService(MyMessagingService::class.java).create().get()
    private val tokens = PushTokenFactory(RuntimeEnvironment.getApplication())

    @After
    fun close() = LoggedIn.close()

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

    @Test
    fun aMessagePushShowsItsGroupWhichOpensTheInboxAndIsClearedOnDismissal() {
        LoggedIn.start()
        val manager = AppStart.app.getSystemService(NotificationManager::class.java)
        val notifications = shadowOf(manager)
        fun push(vararg data: Pair<String, String>) =
            service.onMessageReceived(RemoteMessage.Builder("sender@fcm").setData(mapOf(*data)).build())
        fun message(id: String, alert: String) = push(
            "type" to "BAL", "group" to "mails", "com.urbanairship.push.PUSH_ID" to id,
            "com.urbanairship.title" to "Louis", "com.urbanairship.push.ALERT" to alert,
            "com.urbanairship.notification_channel" to "channel_message",
        )
        fun lines(notification: Notification) =
            notification.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)!!.map { it.toString() }.toSet()

        message("m1", "Hello")
        message("m2", "Are you free tonight?")
        var group = notifications.getNotification("mails".hashCode())
        assertEquals("channel_message", group.channelId)
        assertTrue(manager.getNotificationChannel("channel_message") != null)
        assertEquals(setOf("Louis Hello", "Louis Are you free tonight?"), lines(group))

        // Dismissed: its entries are cleared, and the next push lists its own alone.
        group.deleteIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        message("m3", "See you")
        group = notifications.getNotification("mails".hashCode())
        assertEquals(setOf("Louis See you"), lines(group))

        // Tapped: the inbox opens.
        group.contentIntent.send()
        val started = shadowOf(AppStart.app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, AppStart.resolve(started))
        assertEquals("inbox/list", LoggedIn.host(LoggedIn.openMain(started)).navController.currentDestination?.route)

        // Logged out, a "connected" push shows nothing.
        ServiceLocator.get(TokenStore::class.java).setToken(null)
        val shown = notifications.allNotifications.size
        push("connected" to "1", "type" to "VIS", "group" to "visits", "com.urbanairship.push.PUSH_ID" to "v1",
            "com.urbanairship.push.ALERT" to "Louis visited you")
        assertEquals(shown, notifications.allNotifications.size)
    }
}
