package net.jalvivia.android.live.video.room.full.screen

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import bellevo.carousel.BelleVoCarouselFragment
import interactions.InteractionsStore
import java.time.Clock
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.live.video.room.service.RenleDorService
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import swipe.rating.ProfileSwipeRecorder

/**
 * A mutual match made while the member is in a live room opens the mutual-match popup
 * over the room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class RenleDorMutualMatchTest {

    private var controller: ActivityController<RenleDorActivity>? = null

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun idleUntil(condition: () -> Boolean) {
        LoggedIn.waitFor("waited 10 s", condition = condition)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aMutualMatchDuringTheRoomShowsThePopup() {
        LoggedIn.login()
        val camille = LoggedIn.member("camille@example.org")
        val louis = LoggedIn.member("louis@example.org")
        LoggedIn.state.interact(louis, "favorites", null, camille)
        val service = Robolectric.buildService(RenleDorService::class.java).create().get()
        shadowOf(AppStart.app).setComponentNameAndServiceForBindService(
            ComponentName(AppStart.app, RenleDorService::class.java), service.onBind(Intent())
        )
        val link = LoggedIn.router.liveRoomNavigation.createRoomIntent("room-apero")
        controller = Robolectric.buildActivity(RenleDorActivity::class.java, link.setClass(AppStart.app, RenleDorActivity::class.java)).setup()
        val activity = controller!!.get()
        idleUntil { activity.findViewById<View>(R.id.leave_button) != null }

        val recorder = ProfileSwipeRecorder(ServiceLocator.get(InteractionsStore::class.java), Clock.systemUTC())
        Thread { recorder.rate(louis.id.toString(), isLiked = true, origin = "swipe") }.apply { start(); join() }
        val tag = "BelleVo_${louis.id}_swipe"
        idleUntil { (activity.supportFragmentManager.findFragmentByTag(tag) as BelleVoCarouselFragment?)?.view != null }

        val popup = activity.supportFragmentManager.findFragmentByTag(tag) as BelleVoCarouselFragment
        assertNotNull(popup.view)
        assertSame(activity, popup.dialogCallback)
    }
}
