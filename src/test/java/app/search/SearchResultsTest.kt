package app.search

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import api.endpoints.AccessTokenApi
import api.endpoints.AccountApi
import api.endpoints.BoostApi
import api.endpoints.PaymentService
import api.response.ApiFactory
import api.response.TokenStore
import app.coroutines.DispatcherProvider
import app.discover.DiscoverViewModelFactory
import app.home.fragmentFactory
import app.navigation.AppRouter
import app.onboarding.DefaultOnboardingRule
import app.onboarding.SharedPreferencesOnboardingState
import app.prefs.SharedPreferencesProvider
import app.session.AccessTokensStorage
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
import net.jalvivia.android.unlogged.splash.AppStart
import observe.events.EventBus
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfigProvider
import searchtoolbar.SearchToolbarViewModel

/**
 * Job 13 (search): the explore list, built as app/home/DiscoverLimitedProvider registers it inside
 * the discover screen, lists the members the backend replacement finds for the member.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class SearchResultsTest {

    @Test
    fun theMembersFoundAreListed() {
        val apiFactory = ServiceLocator.get(ApiFactory::class.java)
        val tokens = apiFactory.create(AccessTokenApi::class.java)
            .getAccessTokenWithCredential("hugo@example.org", "hugo-pass", null).body!!
        ServiceLocator.get(AccessTokensStorage::class.java).tokens = tokens
        ServiceLocator.get(TokenStore::class.java).setToken(tokens.enc)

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

        val deadline = System.currentTimeMillis() + 10_000
        while (AppStart.texts(activity).none { it.startsWith("Camille") }) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("no Camille listed: ${AppStart.texts(activity)}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}
