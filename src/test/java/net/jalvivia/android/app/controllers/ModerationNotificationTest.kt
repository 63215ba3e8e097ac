package net.jalvivia.android.app.controllers

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import api.response.ApiFactory
import app.coroutines.DispatcherProvider
import app.eventbus.EventBus
import app.navigation.AppRouter
import cache.CacheProvider
import design.R
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.app.push.ElneTorStatusListener
import net.jalvivia.android.unlogged.splash.LoggedIn
import net.jalvivia.android.verified.profile.push.BrameDorUpdateStatusListener
import net.jalvivia.android.websocket.api.BrameDorDetails
import net.jalvivia.android.websocket.api.BrameDorStatus
import net.jalvivia.android.websocket.api.ElneTorDetails
import net.jalvivia.android.websocket.api.ElneTorStatus
import net.jalvivia.android.websocket.api.Moderation
import net.jalvivia.android.websocket.api.ModerationDetails
import notification.ViewData
import notification.ViewDataSender
import notifications.NotificationHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfigProvider

/**
 * The logged-in host's photo moderation listener (as MainActivity registers it): a refused photo
 * event from the messaging socket shows an in-app notification that opens the member's photos; a
 * refusal flagged TRANS shows none, and each event is sent once, with its own text. The voice prompt and verified
 * profile listeners show nothing once their host is destroyed.
 */
@RunWith(RobolectricTestRunner::class)
class ModerationNotificationTest {

    @Test
    fun aRefusedPhotoShowsItsNotification() {
        val app = RuntimeEnvironment.getApplication()
        val bus = ServiceLocator.get(EventBus::class.java)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.lifecycle.addObserver(
            PictureModerationListener(
                app, app.resources, ServiceLocator.get(RemoteConfigProvider::class.java),
                ServiceLocator.get(AppRouter::class.java), NotificationHelper(app), bus,
                ServiceLocator.get(DispatcherProvider::class.java), ServiceLocator.get(ApiFactory::class.java),
                ServiceLocator.get(CacheProvider::class.java)
            )
        )
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        bus.post(Moderation(ModerationDetails("refused", "p1", "portrait", "TRANS")))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(notifications.allNotifications.isEmpty())

        bus.post(Moderation(ModerationDetails("refused", "p1", "portrait")))
        shadowOf(Looper.getMainLooper()).idle()
        val notification = notifications.allNotifications.single()
        assertEquals(app.getString(R.string.photo_moderation_ko_title), notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(app.getString(R.string.photo_moderation_ko), notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("/picture-upload", shadowOf(notification.contentIntent).savedIntent.data?.path)
    }

    /**
     * Back from the background, a refused photo, then an accepted one before the first notification goes out: each is
     * sent once, with its own text.
     */
    @Test
    @Config(application = BackendApplication::class)
    fun twoModerationsInARowAreEachSentOnceWithTheirOwnText() {
        LoggedIn.login()
        val app = RuntimeEnvironment.getApplication()
        val bus = ServiceLocator.get(EventBus::class.java)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val sent = mutableListOf<String?>()
        host.get().lifecycle.addObserver(
            PictureModerationListener(
                app, app.resources, ServiceLocator.get(RemoteConfigProvider::class.java),
                ServiceLocator.get(AppRouter::class.java), object : ViewDataSender { override fun send(viewData: ViewData, target: Intent?) { sent += viewData.message } }, bus,
                ServiceLocator.get(DispatcherProvider::class.java), ServiceLocator.get(ApiFactory::class.java),
                ServiceLocator.get(CacheProvider::class.java)
            )
        )
        host.pause().stop().restart().resume()

        bus.post(Moderation(ModerationDetails("refused", "p1", "portrait")))
        bus.post(Moderation(ModerationDetails("accepted", "none", "portrait")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(app.getString(R.string.photo_moderation_ko), app.getString(R.string.photo_moderation_ok)), sent)
    }

    @Test
    fun theVoicePromptAndVerifiedProfileStatusesAfterTheHostIsDestroyedShowNoNotification() {
        val app = RuntimeEnvironment.getApplication()
        val bus = ServiceLocator.get(EventBus::class.java)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        host.get().lifecycle.addObserver(
            ElneTorStatusListener(
                app, app.resources, ServiceLocator.get(RemoteConfigProvider::class.java), NotificationHelper(app), bus,
                ServiceLocator.get(DispatcherProvider::class.java), ServiceLocator.get(ApiFactory::class.java)
            )
        )
        host.get().lifecycle.addObserver(
            BrameDorUpdateStatusListener(
                app, app.resources, ServiceLocator.get(RemoteConfigProvider::class.java),
                ServiceLocator.get(AppRouter::class.java), NotificationHelper(app), bus,
                ServiceLocator.get(DispatcherProvider::class.java), ServiceLocator.get(ApiFactory::class.java),
                ServiceLocator.get(CacheProvider::class.java)
            )
        )
        host.destroy()

        bus.post(ElneTorStatus(ElneTorDetails("validated")))
        bus.post(BrameDorStatus(BrameDorDetails("ok")))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.isEmpty())
    }
}
