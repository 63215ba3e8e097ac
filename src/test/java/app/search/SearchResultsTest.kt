package app.search

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import api.endpoints.AccountApi
import api.endpoints.BoostApi
import api.endpoints.PaymentService
import api.response.ApiFactory
import app.coroutines.DispatcherProvider
import app.discover.DiscoverViewModelFactory
import app.home.fragmentFactory
import app.navigation.AppRouter
import app.onboarding.DefaultOnboardingRule
import app.onboarding.SharedPreferencesOnboardingState
import app.prefs.SharedPreferencesProvider
import app.tracker.EventTracker
import eligibility.EligibilityChecker
import ids.UuidSupplier
import interactions.InteractionsStore
import java.time.Clock
import java.time.Duration
import locator.ServiceLocator
import members.paging.PagedMemberStoreImpl
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.members.list.ui.MembersListLayout
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import observe.events.EventBus
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfigProvider
import searchtoolbar.SearchToolbarViewModel

/**
 * Search: the explore list, built as app/home/DiscoverLimitedProvider registers it inside
 * the discover screen, lists the members the backend replacement finds for the member; a like sent
 * from a row reaches the backend and the row shows it once the list loads again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class SearchResultsTest {

    private val state = BackendApplication.backend.state

    private fun open(): AppCompatActivity {
        val apiFactory = ServiceLocator.get(ApiFactory::class.java)
        LoggedIn.loginThroughApi("hugo@example.org", "hugo-pass")

        val injection = ServiceLocator
        val remoteConfig = injection[RemoteConfigProvider::class.java]
        val preferences = injection[SharedPreferencesProvider::class.java]
        val memberStore = PagedMemberStoreImpl(remoteConfig, apiFactory.create(MembersService::class.java), "explore",
            injection[Clock::class.java], UuidSupplier())
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get()
        activity.supportFragmentManager.fragmentFactory = fragmentFactory {
            register(SearchFragment::class.java) {
                SearchFragment(
                    injection[AppRouter::class.java], memberStore, memberStore, injection[InteractionsStore::class.java],
                    injection[EventTracker::class.java], remoteConfig, injection[EventBus::class.java],
                    injection[DispatcherProvider::class.java]
                ) {
                    SearchViewModelFactory(
                        activity.resources, remoteConfig, memberStore, injection[InteractionsStore::class.java],
                        apiFactory.create(PaymentService::class.java), apiFactory.create(AccountApi::class.java),
                        injection[DispatcherProvider::class.java], injection[InteractionsStore::class.java],
                        injection[Clock::class.java], apiFactory, preferences, apiFactory.create(BoostApi::class.java),
                        injection[EligibilityChecker::class.java]
                    )
                }
            }
        }
        controller.setup()
        // The discover screen around the list gives the activity its search toolbar view model.
        ViewModelProvider(activity, DiscoverViewModelFactory(
            injection[DispatcherProvider::class.java], apiFactory, injection[EligibilityChecker::class.java],
            DefaultOnboardingRule(remoteConfig, SharedPreferencesOnboardingState { preferences.getPreferences("onboarding_state") }),
            remoteConfig, preferences, injection[Clock::class.java]
        ))[SearchToolbarViewModel::class.java]
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SearchFragment::class.java, null)
            .commitNow()
        return activity
    }

    private fun waitFor(what: () -> String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("${what()} did not happen")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** The row of the member whose name starts with [name]. */
    private fun AppCompatActivity.row(name: String): View? {
        val list = findViewById<MembersListLayout>(R.id.members_list).findViewById<RecyclerView>(R.id.listRecyclerView)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.simpleMemberTitle)?.text?.startsWith(name) == true }
    }

    @Test
    fun theMembersFoundAreListed() {
        val activity = open()
        waitFor({ "Camille listed: ${AppStart.texts(activity)}" }) { activity.row("Camille") != null }
    }

    @Test
    fun aLikeFromTheListIsSentAndTheRowShowsIt() {
        val activity = open()
        waitFor({ "Camille listed: ${AppStart.texts(activity)}" }) { activity.row("Camille") != null }
        fun likeButton() = activity.row("Camille")!!.findViewById<ViewGroup>(R.id.simpleMemberInteractions)
            .let { it.getChildAt(it.childCount - 1) }
        assertFalse(likeButton().isSelected)
        // Lets a load still running from the screen's start end first, so it can't land after the like's reload.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(30) }

        likeButton().performClick()

        val hugo = state.members.values.single { it.email == "hugo@example.org" }
        val camille = state.members.values.single { it.email == "camille@example.org" }
        waitFor({ "the like received" }) { state.liked(hugo.id, camille.id) }
        // The store tells the list, which loads again and shows the like.
        waitFor({ "the row shown liked" }) { activity.row("Camille")?.let { likeButton().isSelected } == true }
    }
}
