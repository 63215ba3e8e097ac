package app.di

import account.AccountGateway
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.viewModels
import api.endpoints.ConversationRightsApi
import app.blockstore.ServiceBlockStore
import app.coroutines.DispatcherProvider
import app.navigation.AppRouter
import app.tracker.EventTracker
import design.compose.AppTheme
import interactions.InteractionsStore
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.membersstore.MembersStore
import profile.interactions.ProfileInteractionsFragment
import profile.interactions2.GetProfileInteractionsViewModelFactory
import profile.interactions2.ThreadDataSource
import remoteconfig.RemoteConfigProvider
import java.time.Clock

/**
 * A profile's photo gallery (routes profile-viewer/{aboId} and profile-viewer/me), opened on the
 * picture the user tapped; a member's gallery has the like and message bar under it.
 */
class ProfileViewerFragment(
    private val accountGateway: AccountGateway,
    private val dispatcherProvider: DispatcherProvider,
    private val membersService: MembersService,
    private val router: AppRouter,
    private val eventTracker: EventTracker,
    private val serviceBlockStore: ServiceBlockStore,
    private val clock: Clock,
    private val transport: InteractionsStore,
    private val remoteConfig: RemoteConfigProvider,
    private val membersStore: MembersStore,
    private val conversationRightsApi: ConversationRightsApi,
    private val factory: ProfileGalleryViewModelFactory
) : Fragment() {

    private val viewModel by viewModels<ProfileGalleryViewModel> { factory }

    private val aboId: String by lazy { requireArguments().getString(ARG_ABO_ID) ?: throw IllegalArgumentException("aboId is missing") }
    private val isMe: Boolean get() = aboId == ME

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, which restores the bar through this factory.
        childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (loadFragmentClass(classLoader, className) == ProfileInteractionsFragment::class.java) createInteractionsFragment()
                else super.instantiate(classLoader, className)
        }
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null && !isMe) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.profileViewerInteractions,
                    ProfileInteractionsFragment::class.java,
                    ProfileInteractionsFragment.newArgs(aboId, requireArguments().getString(ARG_ORIGIN) ?: "PFP")
                )
                .commit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val initialPosition = requireArguments().getInt(ARG_CURRENT_POSITION)
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ComposeView(context).apply {
                setContent {
                    AppTheme {
                        GalleryScreen(
                            viewModel = viewModel,
                            aboId = aboId,
                            currentPosition = remember { mutableStateOf(initialPosition) },
                            router = router,
                            bottomBar = {}
                        )
                    }
                }
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(FragmentContainerView(context).apply { id = R.id.profileViewerInteractions })
        }
    }

    private fun createInteractionsFragment() = ProfileInteractionsFragment(router, eventTracker, remoteConfig, membersStore) {
        GetProfileInteractionsViewModelFactory(
            ThreadDataSource(membersService),
            dispatcherProvider,
            transport,
            clock,
            serviceBlockStore,
            resources,
            membersService,
            accountGateway,
            conversationRightsApi
        )
    }

    companion object {
        // The names of the arguments of the profile-viewer routes.
        const val ARG_ABO_ID = "aboId"
        const val ARG_CURRENT_POSITION = "currentPosition"
        const val ARG_ORIGIN = "origin"
        private const val ME = "me"
    }
}
