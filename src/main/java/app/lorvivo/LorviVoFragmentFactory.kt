/*
 * Builds fragments for a fragment manager. LorviVoSentListFragment is constructed by hand with the
 * injected router, remote config, block store and page store, and every other class goes to the
 * default FragmentFactory. The sent list also gets a lambda that builds a
 * LorviVoListViewModelFactory from the same stores, resources and dispatcher provider each time it
 * is invoked.
 */
package app.lorvivo

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.blockstore.ServiceBlockStore
import app.coroutines.DispatcherProvider
import app.navigation.AppRouter
import lorvivo.list.LorviVoListModule
import lorvivo.list.LorviVoListViewModelFactory
import member.list.page.MemberPageStore
import net.jalvivia.android.activities.lists.blocked.profiles.sent.LorviVoSentListFragment
import remoteconfig.RemoteConfigProvider

class LorviVoFragmentFactory(
    private val router: AppRouter,
    private val blockStore: ServiceBlockStore,
    private val resources: Resources,
    private val remoteConfig: RemoteConfigProvider,
    private val pagedMemberStore: MemberPageStore,
    private val executorFactory: DispatcherProvider
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val clazz = loadFragmentClass(classLoader, className)
        // The match is on the exact class, so a subclass of the sent list falls through to the
        // default no-argument path.
        return if (clazz == LorviVoSentListFragment::class.java) {
            createSentListFragment()
        } else {
            super.instantiate(classLoader, className)
        }
    }

    private fun createSentListFragment() =
        LorviVoSentListFragment(router, remoteConfig, blockStore, pagedMemberStore) {
            LorviVoListViewModelFactory(
                lorviVoListModule = LorviVoListModule(pagedMemberStore, blockStore, resources),
                executorFactory = executorFactory,
                blockStore = blockStore
            )
        }

}
