package app.favorites

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.R
import app.blockstore.ServiceBlockStore
import app.counters.CountersRefresher
import app.navigation.AppRouter
import app.tracker.EventTracker
import elsadex.PromoStateGuard
import favorites.sent.FavoritesSentListFragment
import favorites2.ReceivedLikesFragment
import member.list.page.MemberPageStore
import observe.events.EventBus
import remoteconfig.RemoteConfigProvider

/**
 * The likes tab of the interactions screen: hosts the list of the members who liked the member
 * (activities/favorites/received) or whom the member liked (activities/favorites/sent), as the link
 * that opened the screen names. The lists are built by [FavoritesFragmentFactory].
 */
class FavoritesFragment(
    private val router: AppRouter,
    private val countersStoreInvalidator: CountersRefresher,
    private val elsaDexRule: PromoStateGuard,
    private val blockStore: ServiceBlockStore,
    private val remoteConfig: RemoteConfigProvider,
    private val appTracker: EventTracker,
    private val favoritesSentPagedMemberStore: MemberPageStore,
    private val cacheProvider: EventBus,
    private val viewModelFactory: () -> ViewModelProvider.Factory
) : Fragment(R.layout.favorites_fragment) {

    /**
     * Installed before super.onCreate, which restores the child list with this factory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        childFragmentManager.fragmentFactory = FavoritesFragmentFactory(
            router, blockStore, countersStoreInvalidator, appTracker, remoteConfig, elsaDexRule,
            favoritesSentPagedMemberStore, cacheProvider, viewModelFactory
        )
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listClass = if (readDirection() == "sent") FavoritesSentListFragment::class.java
            else ReceivedLikesFragment::class.java
        if (childFragmentManager.findFragmentById(R.id.favorites_container) == null) {
            childFragmentManager.commit { replace(R.id.favorites_container, listClass, null) }
        }
    }

    /**
     * The direction segment of the link (activities/favorites/<direction>) that the interactions
     * screen was opened with; received when there is none.
     */
    private fun readDirection(): String? =
        parentFragment?.arguments?.let { args -> args.keySet().firstOrNull()?.let { args.get(it) as? Intent } }
            ?.data?.pathSegments?.getOrNull(2)
}
