package app.navigation

import android.content.Intent
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.R
import app.choosephoto.dialog.ChoosePhotoFragment
import app.di.EditProfileFragment
import app.invitations2.MergedInvitationsListFragment
import inbox.conversation.MessagesFragment
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfig
import zalviza.attendeelist.AttendeesFragment

/**
 * The screens whose code closes them from their toolbar's navigation button show that
 * button: a tap on it leaves the screen (their layouts gave the toolbar no navigation icon, so there was none to tap).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class ToolbarUpTest {

    @After
    fun close() = LoggedIn.close()

    @Test
    fun eachScreenLeavesByItsToolbarsUpButton() {
        val louis = LoggedIn.member("louis@example.org")
        LoggedIn.state.send(louis, LoggedIn.member("camille@example.org"), "text", "Would you like a coffee?", "mail")
        LoggedIn.start()
        // The invitations of one thread, under the likes screen's flag (its toolbar shows only there).
        ServiceLocator.get(RemoteConfig::class.java).replaceValues("feature-flip", mapOf("mnm_wlm" to true))
        val router = LoggedIn.router
        val screens: List<Triple<Intent, Class<out Fragment>, Int>> = listOf(
            Triple(router.createDeepLinkIntent("/social-events/1/attendees"), AttendeesFragment::class.java, R.id.attendees_toolbar),
            Triple(router.preferencesNavigation.editProfile(), EditProfileFragment::class.java, R.id.vgac_toolbar),
            Triple(router.preferencesNavigation.photos(), ChoosePhotoFragment::class.java, R.id.toolbar),
            Triple(router.inboxNavigation.conversation("${louis.id}", "INBOX", null, false, null, false), MessagesFragment::class.java, R.id.toolbar),
            Triple(router.createDeepLinkIntent("/inbox/invitation/${louis.id}"), MergedInvitationsListFragment::class.java, R.id.toolbar),
        )
        for ((link, screen, toolbar) in screens) {
            val main = LoggedIn.openMain(link)
            LoggedIn.waitFor("${screen.simpleName} opens") { screen.isInstance(LoggedIn.screen(main)) }
            AppStart.tapUp(LoggedIn.screen(main)!!.requireView().findViewById<Toolbar>(toolbar))
            LoggedIn.waitFor("${screen.simpleName} is left") { main.isFinishing || !screen.isInstance(LoggedIn.screen(main)) }
            LoggedIn.close()
        }
    }
}
