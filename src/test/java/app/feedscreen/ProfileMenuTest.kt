package app.feedscreen

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import flow.care.SolraNexDialogFragment
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Block and report a member from a profile's menu: the swipe's profile card (here the reverse
 * search, where Louis, who visited Camille, shows) has a menu whose report opens the report dialog
 * and whose block blocks the member at the backend and takes the card away, once the card has loaded the member.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class ProfileMenuTest {

    private val state = LoggedIn.state
    private val camille = LoggedIn.member("camille@example.org")
    private val louis = LoggedIn.member("louis@example.org")

    @After
    fun close() = LoggedIn.close()

    private fun View.toolbar(): Toolbar? = this as? Toolbar
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).toolbar() } }

    /** Opens the reverse search as Camille; gives Louis's card once his profile is on it. */
    private fun louisCard(): OneProfileViewMemberFragment {
        state.view(louis, camille.id.toString())
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.createDeepLinkIntent("/profile-swipe/reversesearch"))
        LoggedIn.waitForTexts(main, "Cook, cyclist, bad at crosswords.")
        val swipe = LoggedIn.screen(main)!!
        return swipe.childFragmentManager.fragments.filterIsInstance<OneProfileViewMemberFragment>().single { it.aboId == louis.id.toString() }
    }

    @Test
    fun theMenusReportOpensTheReportDialog() {
        val card = louisCard()
        assertTrue(card.requireView().toolbar()!!.menu.performIdentifierAction(app.R.id.menu_report, 0))
        LoggedIn.waitFor("the report dialog shows") { card.childFragmentManager.fragments.any { it is SolraNexDialogFragment && it.view != null } }
        val dialog = card.childFragmentManager.fragments.single { it is SolraNexDialogFragment }
        val reasons = ArrayList<View>().also { dialog.requireView().findViewsWithText(it, "Harassment", View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(reasons.isNotEmpty())
    }

    @Test
    fun theMenusBlockBlocksTheMemberAndTheCardLeaves() {
        val card = louisCard()
        val swipe = card.requireParentFragment()
        assertTrue(card.requireView().toolbar()!!.menu.performIdentifierAction(app.R.id.menu_block, 0))
        LoggedIn.waitFor("the block reaches the backend") { (camille.id to louis.id) in state.blocks }
        LoggedIn.waitFor("the card leaves") { card !in swipe.childFragmentManager.fragments }
    }

    @Test
    fun theMenusSafetyTipsOpenTheSafetyPage() {
        val card = louisCard()
        assertTrue(card.requireView().toolbar()!!.menu.performIdentifierAction(app.R.id.menu_safety_tips, 0))
        val started = org.robolectric.Shadows.shadowOf(card.requireActivity()).nextStartedActivity
        assertEquals(net.jalvivia.android.utils.ui.EmbeddedWebViewActivity::class.java.name, started.component?.className)
    }

    /** The Venus selection's profile card (ProfileCardFragment) has a report in its menu too. */
    @Test
    fun theProfileCardsMenuReportOpensTheReportDialog() {
        LoggedIn.start()
        val first = state.candidates(camille, "venus", emptyMap()).first()
        val main = LoggedIn.openMain(LoggedIn.router.venusNavigation.createIntentFor(first.id.toString()))
        LoggedIn.waitForTexts(main, first.nickname)
        val card = LoggedIn.screen(main)!!.childFragmentManager.fragments.filterIsInstance<profile.ProfileCardFragment>().single()
        LoggedIn.waitFor("the card's menu is bound") { card.requireView().toolbar()!!.menu.performIdentifierAction(app.R.id.profileReport, 0) }
        LoggedIn.waitFor("the report dialog shows") { card.childFragmentManager.fragments.any { it is SolraNexDialogFragment && it.view != null } }
    }
}
