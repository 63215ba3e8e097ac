/*
 * Builds the received-likes, sent-likes and empty-feed fragments with constructor arguments that
 * the default fragment factory cannot supply, and sends every other class down the standard
 * reflective path. The FragmentManager calls instantiate both on first display and when it
 * restores fragments, so this factory must be registered before restoration for recreated screens
 * to get the same collaborators. The view-model factory is passed on as a function, so each
 * fragment obtains it when it needs it.
 */
package app.favorites

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import app.blockstore.ServiceBlockStore
import app.counters.CountersRefresher
import app.navigation.AppRouter
import elsadex.PromoStateGuard
import app.tracker.EventTracker
import favorites.sent.FavoritesSentListFragment
import favorites2.ReceivedLikesFragment
import member.list.page.MemberPageStore
import net.jalvivia.android.activities.empty.feed.EmptyFeedFragment
import observe.events.EventBus
import remoteconfig.RemoteConfigProvider

class FavoritesFragmentFactory(
    private val router: AppRouter,
    private val blockStore: ServiceBlockStore,
    private val countersStoreInvalidator: CountersRefresher,
    private val appTracker: EventTracker,
    private val remoteConfig: RemoteConfigProvider,
    private val elsaDexRule: PromoStateGuard,
    private val favoritesSentPagedMemberStore: MemberPageStore,
    private val cacheProvider: EventBus,
    private val viewModelFactory: () -> ViewModelProvider.Factory
) : FragmentFactory() {

    /**
     * Matches the loaded class by exact equality, so a subclass of one of these fragments falls
     * through to super.instantiate, which needs a public no-argument constructor.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val clazz = loadFragmentClass(classLoader, className)
        return when (clazz) {
            ReceivedLikesFragment::class.java -> newReceivedFragment()
            FavoritesSentListFragment::class.java -> newSentFragment()
            EmptyFeedFragment::class.java -> newEmptyFeedFragment()
            else -> super.instantiate(classLoader, className)
        }
    }

    private fun newEmptyFeedFragment() =
        EmptyFeedFragment(router, vmFactoryProducer = viewModelFactory)

    private fun newReceivedFragment(): Fragment = ReceivedLikesFragment(
        appTracker,
        blockStore,
        countersStoreInvalidator,
        router,
        remoteConfig,
        elsaDexRule,
        cacheProvider,
        viewModelFactory
    )

    private fun newSentFragment(): Fragment = FavoritesSentListFragment(
        blockStore,
        router,
        favoritesSentPagedMemberStore,
        appTracker,
        remoteConfig,
        viewModelFactory,
    )
}
