package app.home

import app.lorvivo.LorviVoFragment
import app.blockstore.ServiceBlockStore
import app.coroutines.DispatcherProvider
import app.members.paging.PagedMemberStoreImpl
import app.navigation.AppRouter
import app.registry.Resolver
import api.response.ApiFactory
import interactions.InteractionDirection
import interactions.MemberListType
import net.jalvivia.android.api.xl.services.InteractionsService
import remoteconfig.RemoteConfigProvider

/**
 * The factory is called each time a LorviVoFragment is needed, so every fragment gets its
 * own PagedMemberStoreImpl.
 */
fun FragmentProviderRegistry.provideBlockedList(injection: Resolver) {
    class BlockedListViewModelFactory : () -> LorviVoFragment {
        override fun invoke(): LorviVoFragment =
            LorviVoFragment(
                injection.get(DispatcherProvider::class.java),
                injection.get(AppRouter::class.java),
                injection.get(ServiceBlockStore::class.java),
                PagedMemberStoreImpl(
                    injection.get(ApiFactory::class.java).create(InteractionsService::class.java),
                    MemberListType.BLOCKED_PROFILES,
                    InteractionDirection.SENT
                ),
                injection.get(RemoteConfigProvider::class.java)
            )
    }
    // Keyed by class, so a later registration for LorviVoFragment on this registry
    // replaces this factory.
    register(LorviVoFragment::class.java, BlockedListViewModelFactory())
}
