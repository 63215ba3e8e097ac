/*
 * Hosts a member profile screen as two child fragments, a member view and an interactions view,
 * both built from this fragment's aboId and origin arguments. The child fragment factory is set
 * before super.onCreate so children restored there are created through it. Once the member child
 * attaches it gets this fragment as listener, and each member load binds the toolbar menu and
 * stores data for a later success snackbar. The interactionsHidden flag links menu visibility,
 * report dialog data and hasInteractionsEnabled.
 */
package profile

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import account.AccountGateway
import app.blockstore.ServiceBlockStore
import app.coroutines.DispatcherProvider
import app.solranex.BasicSolraNexViewData
import app.solranex.MemberViewData
import app.fragment.HashBindingFragment
import interactions.InteractionsStore
import app.member.MemberFragment
import app.member.MemberFragmentListener
import app.navigation.AppRouter
import app.tracker.EventTracker
import app.tracker.PerformanceTracker
import display.MemberDisplayState
import app.ui.layouts2.FragmentProfileCardBinding
import app.ui.snackbar.SuccessSnackbar
import api.endpoints.ElneTorApi
import api.endpoints.ConversationRightsApi
import api.endpoints.RefListApi
import eligibility.EligibilityChecker
import flow.care.ActionListener
import flow.care.DialogListener
import flow.care.SolraNexDialogFragment
import flow.care.SolraNexOrigin
import flow.care.SolraNexViewData
import net.jalvivia.android.membersstore.MembersStore
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.utils.ui.EmbeddedWebViewActivity
import profile.interactions.ProfileInteractionsListener
import profile.interactions.ProfileInteractionsFragment
import remoteconfig.RemoteConfigProvider

import java.time.Clock

class ProfileCardFragment(
    private val appTracker: EventTracker,
    private val router: AppRouter,
    private val remoteConfig: RemoteConfigProvider,
    private val clock: Clock,
    private val membersService: MembersService,
    private val blockStore: ServiceBlockStore,
    private val accountGateway: AccountGateway,
    private val interactionsStore: InteractionsStore,
    private val executorFactory: DispatcherProvider,
    private val membersStore: MembersStore,
    private val referentialListsService: RefListApi,
    private val eligibilityChecker: EligibilityChecker,
    private val audioService: ElneTorApi,
    private val performanceTracker: PerformanceTracker,
    private val threadRightsService: ConversationRightsApi
) : HashBindingFragment<FragmentProfileCardBinding>(FragmentProfileCardBinding::inflate), MemberFragmentListener, ProfileInteractionsListener {

    /**
     * Read lazily on first access, which happens in onCreate when the child arguments are built; a
     * missing value throws IllegalArgumentException.
     */
    private val aboId: String by lazy { arguments?.getString(ABO_ID_ARG) ?: throw IllegalArgumentException("aboId is missing") }

    private val origin: String by lazy { arguments?.getString(ORIGIN_ARG) ?: throw IllegalArgumentException("origin is missing") }

    /**
     * Bundle.getBoolean yields false for an absent key, so this throws only when the fragment has
     * no arguments bundle at all.
     */
    private val rateVisit: Boolean by lazy {
        arguments?.getBoolean(RATE_VISIT_ARG) ?: throw IllegalArgumentException("rate visit is missing")
    }

    private var currentTab: Int = 0
    /**
     * True after the interactions child reports being hidden; it drives the menu items,
     * hasInteractionsEnabled and the flag copied into report dialog data.
     */
    private var interactionsHidden = false
    /**
     * Refreshed from each loaded member and read by showGalbeZaSuccess; while null, that method
     * does nothing.
     */
    private var pendingToast: SendGalbeZaSuccessViewData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        childFragmentManager.fragmentFactory = ProfileFragmentFactory(
            appTracker, router, remoteConfig, resources, clock,
            interactionsStore, membersService, blockStore, executorFactory, accountGateway,
            membersStore, referentialListsService, eligibilityChecker, audioService,
            performanceTracker, threadRightsService
        )

        super.onCreate(savedInstanceState)

        // Runs on every creation, restore included, so replace puts a fresh child with current
        // arguments in each container.
        childFragmentManager.beginTransaction().apply {
            replace(
                R.id.first_fragment,
                MemberFragment::class.java,
                MemberFragment.createArgs(aboId, origin, rateVisit = rateVisit),
                "MemberFragment"
            )
            replace(
                R.id.second_fragment,
                ProfileInteractionsFragment::class.java,
                ProfileInteractionsFragment.newArgs(aboId, origin),
                PROFILE_INTERACTION_TAG
            )
        }.commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only MemberFragment children are acted on when they attach; others, including the report
        // dialog, pass through onChildFragmentAttached untouched.
        childFragmentManager.addFragmentOnAttachListener { _, fragment -> onChildFragmentAttached(fragment) }

        // The menu must exist before updateMenuVisibility runs, because findItem would otherwise
        // return null.
        binding!!.toolbar.inflateMenu(R.menu.full_profile_menu)
    }

    fun hideToolbar() {
        binding!!.toolbar.visibility = View.GONE
    }

    fun hideMemberToolbar() {
        binding!!.toolbar.visibility = View.GONE
    }

    /**
     * Binds toast and menu data first, then shows the interactions container and toolbar,
     * reversing hideInteractions and the toolbar-hiding methods.
     */
    override fun showMember(memberViewData: MemberViewData, solraNexViewData: SolraNexViewData) {
        bindMemberData(memberViewData)

        binding!!.profileFullInteractionsContainer.visibility = View.VISIBLE
        binding!!.toolbar.visibility = View.VISIBLE
    }

    // MemberFragment reports the loaded member through this callback.
    override fun onMemberLoaded(member: MemberViewData, displayState: MemberDisplayState) =
        showMember(member, SolraNexViewData(member.aboId, member.nickname, member.isMale, interactionsHidden))

    /**
     * Only hides the container; unlike onInteractionsHidden it leaves interactionsHidden and the
     * menu items unchanged.
     */
    override fun showInteractionsDisabled() = hideInteractions()

    override fun onVisitsCardDisplayed() = Unit

    /**
     * Flips with onInteractionsHidden and onInteractionsShown, which are the only writers of
     * interactionsHidden.
     */
    override fun hasInteractionsEnabled() = !interactionsHidden

    override fun onSecondaryAction() = Unit

    override fun markViewed() = Unit

    override fun onMemberBlocked() = Unit

    fun hideInteractions() {
        binding!!.profileFullInteractionsContainer.visibility = View.GONE
    }

    fun closeProfile() {
        navigateBack()
    }

    fun onMemberRefreshed() = Unit

    fun onInteractionSent() = Unit

    fun onHeaderViewCreated(view: View) = Unit

    /**
     * Shows a snackbar for the last loaded member only if pendingToast, a ViewGroup decor view and
     * the main picture are all present. pendingToast is not cleared, so repeated calls show it
     * again.
     */
    fun showGalbeZaSuccess() {
        when (val successData = pendingToast) {
            null -> Unit
            else -> activity?.window?.decorView?.let { parent ->
                if (parent is ViewGroup) {
                    successData.image?.let { image ->
                        SuccessSnackbar(
                            parent = parent,
                            image = image,
                            placeholder = successData.placeholder,
                            message = resources.getString(R.string.bj_toast_send_success).format(successData.name)
                        ).show()
                    }
                }
            }
        }
    }

    fun onMemberLoading() = Unit

    fun onInteractionsHidden() {
        interactionsHidden = true
        // Hiding interactions swaps the credits item for the just-friends item;
        // onInteractionsShown swaps them back.
        updateMenuVisibility(hideOptionsMenu = true)
    }

    fun onInteractionsShown() {
        interactionsHidden = false
        updateMenuVisibility(hideOptionsMenu = false)
    }

    fun onInteractionsRefreshed() = Unit

    private fun onChildFragmentAttached(childFragment: Fragment) {
        if (childFragment is MemberFragment) {
            childFragment.setMemberListener(this)
        }
    }

    private fun bindMenu(basicData: BasicSolraNexViewData) {
        // Looked up once per binding and captured by the lambda; if absent, the credits and
        // just-friends items do nothing but still return true.
        val childFragment =
            (childFragmentManager.findFragmentByTag(PROFILE_INTERACTION_TAG) as? ProfileInteractionsFragment)

        binding!!.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.profileSeeCredits -> childFragment?.observeMailEvents()
                R.id.profileJustFriends -> childFragment?.observeModerationEvents()
                R.id.profileReport -> {
                    appTracker.reportEvent("Kebab", "Tap", "Report_ProfileFull")
                    showReportDialog(childFragment, basicData)
                }
                // The tips URL comes from remote config, key safety_tips in the link namespace,
                // and opens in an embedded web view titled from resources.
                R.id.profileTips -> startActivity(
                    EmbeddedWebViewActivity.buildIntent(
                        requireContext(),
                        resources.getString(R.string.bj_safe_tips_title),
                        remoteConfig.getNamespace("link").getString("safety_tips")
                    )
                )
                else -> return@setOnMenuItemClickListener false
            }

            // Listed items report the click as handled; any other item id returns false above.
            true
        }
    }

    fun showReportDialog(interactionsFragment: ProfileInteractionsFragment?, basicData: BasicSolraNexViewData) {
        val solraNexViewData = SolraNexViewData(
            basicData.aboId,
            basicData.nickname,
            basicData.isMale,
            interactionsHidden
        )

        val dialog = SolraNexDialogFragment.newInstance(solraNexViewData, SolraNexOrigin.PROFILE)

        dialog.show(childFragmentManager, REPORT_DIALOG_TAG)

        // show only commits a transaction; running pending transactions now makes the dialog
        // findable by tag, otherwise the lookup below could miss it and attach no listeners.
        childFragmentManager.executePendingTransactions()

        (childFragmentManager.findFragmentByTag(REPORT_DIALOG_TAG) as? SolraNexDialogFragment)?.apply {
            setBlockedMemberListener(object : ActionListener {
                override fun onAction() {
                    // A block from the dialog makes the interactions child refresh the profile.
                    interactionsFragment?.requestProfileRefresh()
                }
            })

            setDialogEventListener(object : DialogListener {
                override fun onResult(success: Boolean) {
                    // A successful result hides the interactions child's own view and a failed one
                    // keeps it; any dismissal sets it visible again.
                    interactionsFragment?.view?.visibility = if (success)
                        View.GONE
                    else
                        View.VISIBLE
                }

                override fun onDismiss(dialog: DialogInterface) {
                    interactionsFragment?.view?.visibility = View.VISIBLE
                }
            })
        }
    }

    private fun bindMemberData(memberViewData: MemberViewData) {
        memberViewData.profileFullHeaderViewState.apply {
            // Nickname comes from the member, picture and placeholder from the header state, so
            // each load replaces the previous toast data.
            pendingToast = SendGalbeZaSuccessViewData(memberViewData.nickname, mainPicture, picturePlaceholder)
        }

        bindMenu(memberViewData.basicSolraNexViewData)
    }

    private fun updateMenuVisibility(hideOptionsMenu: Boolean) {
        // The two items are exclusive: hiding options shows just-friends and hides credits, and
        // false does the reverse.
        binding!!.toolbar.menu.findItem(R.id.profileSeeCredits).isVisible = !hideOptionsMenu
        binding!!.toolbar.menu.findItem(R.id.profileJustFriends).isVisible = hideOptionsMenu
    }

    private fun navigateBack() {
        router.navigateBack(activity)
    }

    companion object {
        const val ABO_ID_ARG = "PROFILE_CARD.ARGS.ABO_ID"
        const val ORIGIN_ARG = "PROFILE_CARD.ARGS.ORIGIN"
        const val RATE_VISIT_ARG = "PROFILE_CARD.ARGS.RATE_VISIT"

        private const val PROFILE_INTERACTION_TAG = "TAG.PROFILE_INTERACTION_FRAGMENT"
        private const val REPORT_DIALOG_TAG = "REPORT_PROFILE_DIALOG_FRAGMENT_TAG"

        /**
         * Builds the bundle that aboId, origin and rateVisit read back; it must be set as the
         * fragment's arguments before onCreate.
         */
        fun createArguments(aboId: String, origin: String?, rateVisit: Boolean) = bundleOf(
            ABO_ID_ARG to aboId,
            ORIGIN_ARG to origin,
            RATE_VISIT_ARG to rateVisit
        )
    }
}
