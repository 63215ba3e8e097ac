package profile.member

import account.AccountGateway
import accesspresentation.AccessState
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import api.endpoints.ConversationRightsApi
import api.endpoints.ElneTorApi
import api.endpoints.RefListApi
import app.blockstore.ServiceBlockStore
import app.coroutines.DispatcherProvider
import app.member.MemberFragment
import app.member.MemberFragmentListener
import app.navigation.AppRouter
import app.solranex.MemberViewData
import app.tracker.ConsentTracker
import app.tracker.EventTracker
import display.MemberDisplayState
import eligibility.EligibilityChecker
import interactions.InteractionsStore
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.membersstore.MembersStore
import profile.ProfileFragmentFactory
import profile.interactions.ProfileInteractionsFragment
import remoteconfig.RemoteConfigProvider
import video.call.toolbar.VideoCallAccessViewModel
import video.call.toolbar.inflateAccessMenu
import video.call.toolbar.setAccessListener
import video.call.toolbar.setAccessVisible
import video.call.toolbar.setClickableAccess
import videocall.menu.CallAccessState
import java.time.Clock

/**
 * A member's full profile (route profile-display/{aboId}): the member's profile (MemberFragment)
 * above the like and message bar, under a toolbar with the member's nickname and the video call
 * entry.
 */
class ProfileFullMemberFragment(
    private val eventTracker: EventTracker,
    private val router: AppRouter,
    private val remoteConfig: RemoteConfigProvider,
    private val accountGateway: AccountGateway,
    private val membersService: MembersService,
    private val serviceBlockStore: ServiceBlockStore,
    private val dispatcherProvider: DispatcherProvider,
    private val clock: Clock,
    private val interactionsStore: InteractionsStore,
    private val membersStore: MembersStore,
    private val refListApi: RefListApi,
    private val eligibilityChecker: EligibilityChecker,
    private val elneTorApi: ElneTorApi,
    private val consentTracker: ConsentTracker,
    private val transport: InteractionsStore,
    private val rightsApi: ConversationRightsApi,
    private val factory: () -> ViewModelProvider.Factory
) : Fragment(), MemberFragmentListener {

    private val videoCallViewModel by viewModels<VideoCallAccessViewModel>(factoryProducer = factory)

    private val aboId: String by lazy { requireArguments().getString(ARG_ABO_ID) ?: throw IllegalArgumentException("aboId is missing") }
    private val origin: String by lazy { requireArguments().getString(ARG_ORIGIN) ?: "PFP" }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, which restores the child fragments through this factory.
        childFragmentManager.fragmentFactory = ProfileFragmentFactory(
            eventTracker, router, remoteConfig, resources, clock,
            interactionsStore, membersService, serviceBlockStore, dispatcherProvider, accountGateway,
            membersStore, refListApi, eligibilityChecker, elneTorApi,
            consentTracker, rightsApi
        )
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            (fragment as? MemberFragment)?.setMemberListener(this)
        }
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            val args = requireArguments()
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.profileFullMemberContent,
                    MemberFragment::class.java,
                    MemberFragment.createArgs(
                        aboId = aboId,
                        origin = origin,
                        rateVisit = args.getBoolean(ARG_RATE_VISIT, true),
                        visitOrigin = args.getString(ARG_VISIT_ORIGIN),
                        interactions = args.getInt(ARG_INTERACTIONS),
                        trackingDisplayCategory = args.getString(ARG_TRACKING_DISPLAY_CATEGORY),
                        trackingDisplayAction = args.getString(ARG_TRACKING_DISPLAY_ACTION)
                    ),
                    MemberFragment.TAG
                )
                .replace(
                    R.id.profileFullMemberInteractions,
                    ProfileInteractionsFragment::class.java,
                    ProfileInteractionsFragment.newArgs(aboId, origin),
                    INTERACTIONS_TAG
                )
                .commit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.profile_full_member, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.profileFullMemberToolbar)
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        toolbar.inflateAccessMenu()
        toolbar.setAccessVisible(false)

        videoCallViewModel.liveData.observe(viewLifecycleOwner) { state ->
            val startCall = View.OnClickListener {
                startActivity(router.eventNavigation.createVideoCallIntent(aboId, origin))
            }
            when {
                state is AccessState.Loaded && state.status == CallAccessState.ENABLED -> toolbar.setAccessListener(startCall)
                state is AccessState.Loaded && state.status != CallAccessState.EMPTY -> toolbar.setClickableAccess(startCall, clickable = false)
                else -> toolbar.setAccessVisible(false)
            }
        }
        videoCallViewModel.getVideoCallAccess(aboId)
    }

    override fun onMemberLoaded(member: MemberViewData, displayState: MemberDisplayState) {
        view?.findViewById<Toolbar>(R.id.profileFullMemberToolbar)?.title = member.basicSolraNexViewData.nickname
    }

    override fun onMemberDisabled() {
        view?.findViewById<View>(R.id.profileFullMemberInteractions)?.visibility = View.GONE
    }

    companion object {
        // The names of the arguments of the profile-display route.
        const val ARG_ABO_ID = "aboId"
        const val ARG_ORIGIN = "origin"
        const val ARG_VISIT_ORIGIN = "visitOrigin"
        const val ARG_RATE_VISIT = "rateVisit"
        const val ARG_INTERACTIONS = "interactions"
        const val ARG_TRACKING_DISPLAY_CATEGORY = "trackingDisplayCategory"
        const val ARG_TRACKING_DISPLAY_ACTION = "trackingDisplayAction"

        private const val INTERACTIONS_TAG = "TAG.PROFILE_INTERACTION_FRAGMENT"
    }
}
