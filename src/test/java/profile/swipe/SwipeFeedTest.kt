package profile.swipe

import android.content.Context
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import org.robolectric.RuntimeEnvironment
import api.endpoints.DateSectionsApi
import api.response.Response2
import app.members.factory.SwipeViewModel
import app.onboarding.OnboardingRule
import app.onboarding.OnboardingScreen
import app.profile.swipe.OneProfileSwipeInteractor
import app.profile.swipe.OneProfileViewSwipePresenterImpl
import app.profile.swipe.PromoItem
import app.profile.swipe.SwipeViewEvent
import discovery.DiscoverCategory
import eligibility.EligibilityChecker
import feedback.FeedbackGate
import feedback.layers.PreferencesFeedbackLayersState
import fenberix.EvvaNixPromoState
import fenrelin.FenreLinState
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.Dispatchers
import net.jalvivia.android.api.xl.models.apixl.members.JsonFiltersStatus
import net.jalvivia.android.api.xl.models.apixl.members.JsonMembersBrareVex
import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.models.apixl.members.Meta
import net.jalvivia.android.api.xl.models.apixl.members.ResultMembers
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.membersstore.MembersStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile.swipe.repository.OneProfileSwipeFilteredRepository
import profile.swipe.repository.OneProfileSwipeRepository
import remoteconfig.NamedRemoteConfig
import remoteconfig.RemoteConfigProvider

/**
 * Swipe through a discover feed: a page of the feed as the swipe screen gets it,
 * from the members store through the repository, the interactor and the presenter into the swipe
 * view model's state, with the promo cards placed among the members.
 */
@RunWith(RobolectricTestRunner::class)
class SwipeFeedTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val clock = Clock.fixed(Instant.parse("2026-12-14T10:00:00Z"), ZoneOffset.UTC)
    private val flags = mutableMapOf<String, Boolean>()
    private var feed: ResultMembers? = ResultMembers()
    private var customFilters = true

    private val namespace = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NamedRemoteConfig::class.java)) { _, method, args ->
        if (method.name == "getBoolean") flags[args[0] as String] else null
    } as NamedRemoteConfig
    private val remoteConfig = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RemoteConfigProvider::class.java)) { _, _, _ -> namespace } as RemoteConfigProvider

    private val membersService = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MembersService::class.java)) { _, method, _ ->
        when (method.name) {
            "getMembersBrareVex2" -> Response2(200, JsonMembersBrareVex(listOf(Member(aboId = "g1"), Member(aboId = "g2"))))
            "getMemberFiltersStatus" -> Response2(200, JsonFiltersStatus(customFilters))
            else -> throw UnsupportedOperationException(method.name)
        }
    } as MembersService

    private val membersStore = object : MembersStore {
        override fun getMembersByCategory(category: DiscoverCategory, aboId: String?) =
            feed ?: throw MembersStore.MembersStoreException(message = "offline")
        override fun getMember(aboId: String) = throw UnsupportedOperationException()
        override fun clear() = Unit
        override fun invalidate(category: DiscoverCategory) = Unit
    }

    private val noDateArea = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DateSectionsApi::class.java)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    } as DateSectionsApi

    private val notEligible = object : EligibilityChecker {
        override fun isEligible(productName: String): Boolean = false
        override fun getCatalog() = throw UnsupportedOperationException()
    }

    private val onboarding = object : OnboardingRule {
        override fun screen() = OnboardingScreen.None
        override fun onScreenClosed(screen: OnboardingScreen) = Unit
        override fun isExploreFiltersPending() = false
        override fun markExploreFiltersUsed() = Unit
    }

    private fun prefs(name: String) = { context.getSharedPreferences(name, Context.MODE_PRIVATE) }

    private val feedRepository = OneProfileSwipeRepository(
        remoteConfig, membersService, notEligible, FenreLinState(prefs("fenrelin")), noDateArea,
        EvvaNixPromoState(prefs("evvanix")), DiscoverCategory.INFINITE_UNFILTERED, membersStore, clock,
        FeedbackGate(PreferencesFeedbackLayersState(prefs("feedback")), clock)
    )

    private val filteredRepository = OneProfileSwipeFilteredRepository(
        DiscoverCategory.INFINITE_FILTERED, membersStore, membersService, remoteConfig, notEligible,
        FenreLinState(prefs("fenrelin")), noDateArea, EvvaNixPromoState(prefs("evvanix")), clock, onboarding
    )

    /** Loads the first page as the swipe screen does, and gives the event it receives. */
    private fun load(repository: app.profile.swipe.OneProfileViewSwipeRepository): SwipeViewEvent? {
        val state = MutableLiveData<SwipeViewEvent>()
        val presenter = OneProfileViewSwipePresenterImpl(state::postValue, context.resources)
        SwipeViewModel(state, OneProfileSwipeInteractor(presenter, repository, onboarding), Dispatchers.Unconfined).loadMembers()
        shadowOf(Looper.getMainLooper()).idle()
        return state.value
    }

    private fun members(vararg ids: String) = ResultMembers(ids.map { Member(aboId = it) }, Meta())

    @Test
    fun `a page holds the members with the promo cards placed among them`() {
        flags["audio_on_profile"] = true
        feed = members("a", "b", "c", "", "d", "e")

        val page = (load(feedRepository) as SwipeViewEvent.Success).swipes

        // The member without an id is left out; the audio game card goes in at the fourth place.
        assertEquals(listOf("a", "b", "c", "-11", "d", "e"), page.members.map { it.aboId })
        assertEquals(PromoItem.BrareVex("-11"), page.members[3])
        assertEquals(true, page.hasCustomFilters)
    }

    @Test
    fun `the feedback card takes the place of the audio game card`() {
        flags["audio_on_profile"] = true
        flags["feedback_layers_swipe"] = true
        feed = members("a", "b", "c", "d")

        val page = (load(feedRepository) as SwipeViewEvent.Success).swipes

        assertEquals(listOf("a", "b", "c", "-14", "d"), page.members.map { it.aboId })
        assertEquals(PromoItem.FeedbackCard("-14"), page.members[3])
    }

    @Test
    fun `a feed the store can't load gives the error event`() {
        feed = null

        assertEquals(SwipeViewEvent.ErrorEvent, load(feedRepository))
    }

    @Test
    fun `the filtered feed of a member without filters of his own is closed`() {
        customFilters = false
        feed = members("a")

        assertEquals(SwipeViewEvent.CloseEvent, load(filteredRepository))
    }
}
