package app.lorvivo

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.blockstore.ServiceBlockStore
import app.coroutines.DispatcherProvider
import app.fragment.HashBindingFragment
import app.navigation.AppRouter
import member.list.page.MemberPageStore
import net.jalvivia.android.activities.lists.blocked.profiles.databinding.FragmentLorviVoBinding
import net.jalvivia.android.activities.lists.blocked.profiles.sent.LorviVoSentListFragment
import remoteconfig.RemoteConfigProvider

/**
 * Holds the dependencies only to hand them to the child fragment factory, so the children can be
 * built with constructor arguments.
 */
class LorviVoFragment(
    private val executorFactory: DispatcherProvider,
    private val router: AppRouter,
    private val blockStore: ServiceBlockStore,
    private val pagedMemberStore: MemberPageStore,
    private val remoteConfig: RemoteConfigProvider
) : HashBindingFragment<FragmentLorviVoBinding>(FragmentLorviVoBinding::inflate) {

    companion object {
        const val FRAGMENT_TAG = "BLOCKED_PROFILES_FRAGMENT"
    }

    /**
     * Forwards results to the child found under FRAGMENT_TAG; nothing is forwarded when no child
     * carries that tag.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Pass the result on to the child list fragment, if it is attached
        childFragmentManager.findFragmentByTag(FRAGMENT_TAG)?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory must be set before super.onCreate, because that call restores child
        // fragments and the manager builds them through its factory then.
        childFragmentManager.fragmentFactory = LorviVoFragmentFactory(router, blockStore, resources, remoteConfig, pagedMemberStore, executorFactory)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding!! relies on the view being inflated by this point; it throws if onViewCreated
        // runs without a binding.
        // The list lives in the container; it is restored with the fragment manager's state.
        if (childFragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
            childFragmentManager.beginTransaction()
                .add(binding!!.fragmentContainer.id, LorviVoSentListFragment::class.java, null, FRAGMENT_TAG)
                .commit()
        }
        binding!!.toolbar.setNavigationOnClickListener {
            activity?.let {
                router.navigateBack(it)
            }
        }
    }
}
