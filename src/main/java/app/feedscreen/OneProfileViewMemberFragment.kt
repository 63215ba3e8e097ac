/*
 * Shows one member's profile inside a swipe feed: a child MemberFragment renders the profile and a
 * bottom bar holds like, pass, mail and super-message buttons. Arguments carry the member id,
 * origin and gallery mode. These key the child fragment, the visit report and two fragment-result
 * listeners on the grandparent fragment manager. Taps go to a host-supplied ProfileActions wrapper
 * that disables the like and pass buttons before forwarding. Scrolling the profile swaps the
 * visual emphasis between the rating buttons and the message buttons. The host must call
 * setSwipeInteractions and setOneProfileViewScrollListener. It may also set presenter and
 * memberActions, and all four are cleared again in onDetach.
 */
package app.feedscreen

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DimenRes
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.app.feedscreen.viewmodel.ActionsViewModel
import app.app.feedscreen.viewmodel.BlockState
import profile.swipe.view.OneProfileViewSwipeFragment
import app.badge.BadgeType
import app.badge.BadgeViewData
import app.coroutines.DispatcherProvider
import app.fragment.HashBindingFragment
import app.solranex.MemberViewData
import interactions.InteractionsStore
import logging.Logger
import app.member.MemberFragment
import app.member.MemberFragmentListener
import app.navigation.AppRouter
import app.navigation.OptionKeys
import interactions.InteractionsViewModel
import app.teasing.TeasingDialogFragment
import app.tracker.ConsentTracker
import app.tracker.EventTracker
import app.ui.StyledToast
import app.ui.binding13.OneProfileViewMemberBinding
import api.endpoints.ElneTorApi
import api.endpoints.RefListApi
import com.google.android.material.snackbar.Snackbar
import date.LastConnectionFormatter
import design.extensions.applyCompactStyle
import eligibility.EligibilityChecker
import flow.care.ActionListener
import flow.care.SolraNexDialogFragment
import flow.care.SolraNexOrigin
import flow.care.SolraNexViewData
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.utils.ui.EmbeddedWebViewActivity
import profile.interactions.ProfileInteractionsListener
import profile.member.MemberInfo
import profile.member.MemberInfoCallback
import profile.member.OneProfileFragmentFactory
import profile.member.ProfileActions
import profile.member.ProfileEventListener
import profile.member.R
import profile.member.RefreshListener
import profile.view.OneProfileViewContract
import remoteconfig.RemoteConfigProvider
import java.time.Clock

/**
 * Holds every service only to pass it to OneProfileFragmentFactory in onCreate, so child fragments
 * can be built with constructor arguments; the same factory producer backs both view models.
 */
abstract class OneProfileViewMemberFragment(
    private val appTracker: EventTracker,
    private val router: AppRouter,
    private val remoteConfig: RemoteConfigProvider,
    private val executorFactory: DispatcherProvider,
    private val audioService: ElneTorApi,
    private val membersService: MembersService,
    private val eligibilityChecker: EligibilityChecker,
    private val referentialListsService: RefListApi,
    private val connectionDateFormatter: LastConnectionFormatter,
    private val performanceTracker: ConsentTracker,
    private val interactionsStore: InteractionsStore,
    private val clock: Clock,
    viewModelFactory: (() -> ViewModelProvider.Factory)
) : HashBindingFragment<OneProfileViewMemberBinding>(
    OneProfileViewMemberBinding::inflate
),
    ProfileInteractionsListener,
    OneProfileViewContract,
    MemberFragmentListener {

    /**
     * Receives the member id and optional mutual badge each time member data is bound; nullable,
     * so binding works without a host listener.
     */
    var presenter: MemberInfoCallback? = null
    /**
     * Told once per fragment instance when the profile is first viewed, and told again on each
     * onStop.
     */
    var memberActions: ProfileEventListener? = null
    private var scrollListener: RefreshListener? = null
    /**
     * Invoked with false once the view is created and with true when a member is shown.
     */
    override var loadingListener: ((Boolean) -> Unit)? = null
    override var onRetryListener: (() -> Unit)? = null
    override var onCloseListener: (() -> Unit)? = null

    /**
     * Holds the wrapper built in setSwipeInteractions, not the host object itself, so every tap
     * routed through it also disables the rating buttons.
     */
    private var swipeInteractions: ProfileActions? = null
    private var loadState: LoadState = LoadState.NONE
    private var scrollState: ScrollState = ScrollState.STATE_SCROLL_DOWN
    /**
     * Guards markViewed so the display callback and the visit report go out at most once per
     * fragment instance, however many actions call it.
     */
    private var hasRefreshed: Boolean = false

    /**
     * Required argument; reading it on a fragment created without ARGS_ABO_ID_KEY throws
     * IllegalArgumentException at first access.
     */
    val aboId: String by lazy {
        arguments?.getString(ARGS_ABO_ID_KEY)
            ?: throw IllegalArgumentException("aboId is missing")
    }

    /**
     * Also required: createArgs accepts a null origin, but a null stored there makes this lazy
     * throw on first use.
     */
    private val origin: String by lazy {
        arguments?.getString(ARGS_ORIGIN_KEY)
            ?: throw IllegalArgumentException("origin is missing")
    }

    /**
     * Bundle.getInt returns the default 0 when createArgs stored null for the mode, so a missing
     * mode and an explicit 0 behave the same.
     */
    open val galleryInteractionsMode: Int by lazy {
        arguments?.getInt(ARGS_GALLERY_MODE_KEY, 0) ?: 0
    }

    /**
     * Reads the dimen resource as a raw float and treats it as dp, converting to pixels; for
     * example 12 on a density of 2.0 gives 24 px. The lazy needs the fragment attached the first
     * time an animation reads it.
     */
    private val primaryOffset by lazy {
        val defaultOffset = getFloatValue(requireContext().resources, R.dimen.one_profile_primary_button_translation_y)
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            defaultOffset,
            context?.resources?.displayMetrics
        )
    }

    /**
     * Same dp-to-pixel conversion as primaryOffset, using the secondary translation resource; used
     * when a button moves into the secondary role while scrolled up.
     */
    private val secondaryOffset by lazy {
        val defaultOffset = getFloatValue(requireContext().resources, R.dimen.one_profile_secondary_button_translation_y)
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            defaultOffset,
            context?.resources?.displayMetrics
        )
    }

    /**
     * Scoped to this fragment; its only use here is sending the visit from markProfileViewed.
     */
    private val viewModel: InteractionsViewModel by viewModels(factoryProducer = viewModelFactory)
    private val hasInteractions = true

    /**
     * Scoped to this fragment; called from the mail button when the remote-config flag is on, and
     * it reports a BlockState back through a callback.
     */
    private val actionsViewModel: ActionsViewModel by viewModels(factoryProducer = viewModelFactory)

    /**
     * Registered as a property initializer so registration happens before the fragment is created,
     * which the Activity Result API requires.
     */
    private val superMessageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // Result code 1 from the super-message screen shows the "sent" snackbar.
                1 -> {
                    showSuccessSnackbar()
                }
                // Result code 2 shows a styled toast built from the returned picture and nickname;
                // missing extras become an empty string and placeholder id 0.
                2 -> {
                    val data = result.data
                    showToast(
                        data?.getStringExtra("PICTURE").orEmpty(),
                        data?.getStringExtra("NICKNAME").orEmpty(),
                        data?.getIntExtra("PICTURE_PLACEHOLDER", 0) ?: 0
                    )
                }
                else -> Logger.warn("ResultCode == ${result.resultCode}")
            }
        }

    // Retries the mail action once the flow opened from the teasing dialog succeeded
    private val paymentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                binding.interactionsContainer.mailActionButton.performClick()
            }
        }

    /**
     * Each track method sends one fixed category, action and label to the event tracker and does
     * nothing else.
     */
    fun trackInfiniteFeedScroll() =
        appTracker.reportEvent(category = "InfiniteFeed", action = "Profile_Scroll")

    fun trackLookingForSwipeCard() =
        appTracker.reportEvent(category = "Tabs", action = "Tap", label = "LookingFor_SwipeCard")

    fun trackIamSwipeCard() =
        appTracker.reportEvent(category = "Tabs", action = "Tap", label = "Iam_SwipeCard")

    /**
     * Open so subclasses can replace or silence these events; showMember and
     * showInteractionsDisabled both call the display one.
     */
    open fun trackGalbeZaDisplay() =
        appTracker.reportEvent(category = "GalbeZa", action = "CTAFeed_Display")

    open fun trackGalbeZaTap() =
        appTracker.reportEvent(category = "GalbeZa", action = "CTAFeed_Tap")

    open fun trackMessageTap() =
        appTracker.reportEvent(category = "Interactions", action = "Tap", label = "Message")

    fun trackCommonPointsSwipeCard() =
        appTracker.reportEvent(category = "SeeMore", action = "Tap", label = "CommonPoints_SwipeCard")

    fun trackReflistSwipeCard() =
        appTracker.reportEvent(category = "SeeMore", action = "Tap", label = "Reflist_SwipeCard")

    open fun trackVisitsCardDisplay() =
        appTracker.reportEvent(category = "Interactions", action = "Display", label = "Visits_SwipedCard")

    fun trackSeeMoreLeftSlider() =
        appTracker.reportEvent(category = "SeeMore", action = "Tap", label = "Left_Slider")

    fun trackMainPhotoZoom() =
        appTracker.reportEvent(category = "Zoom", action = "Tap", label = "MainPhoto_ProfileFull")

    fun trackReportSwipeCard() =
        appTracker.reportEvent(category = "Kebab", action = "Tap", label = "Report_SwipeCard")

    fun trackGalleryOpen() =
        appTracker.reportEvent(category = "SeeMore", action = "Tap", label = "Gallery")

    fun trackPremiumProfile() =
        appTracker.reportEvent(category = "Premium", action = "Tap", label = "Profile")

    fun trackRightButtonSlider() =
        appTracker.reportEvent(category = "SeeMore", action = "Tap", label = "Right_Button_Slider")

    fun trackRightSlider() =
        appTracker.reportEvent(category = "SeeMore", action = "Tap", label = "Right_Slider")

    /**
     * Sends the visit for the current member and origin; reached only through markViewed, so it
     * runs at most once per instance.
     */
    private fun markProfileViewed() = viewModel.sendVisit(aboId, origin)

    /**
     * Only the negative and positive rating buttons are disabled; the mail and super-message
     * buttons stay clickable.
     */
    internal fun disableActionButtonClicks() {
        listOf(
            binding.interactionsContainer.negativeActionButton,
            binding.interactionsContainer.positiveActionButton
        )
            .forEach { it.isClickable = false }
    }

    /**
     * Marks the profile viewed before navigating. The last argument equals the key of the result
     * listener registered in onCreate, so a block done inside the conversation comes back to
     * onMemberBlocked.
     */
    protected fun openConversation() {
        markViewed()
        trackMessageTap()

        startActivity(
            // The thread: member, origin, code action, not anonymous, and the result key.
            router.inboxNavigation.conversation(
                aboId,
                origin,
                "1034",
                false,
                "$CONVERSATION_PREFIX$aboId"
            )
        )
    }

    /**
     * Launches through superMessageLauncher rather than startActivity so the result codes 1 and 2
     * can drive the snackbar or toast.
     */
    protected fun openGalbeZa() {
        markViewed()
        trackGalbeZaTap()

        superMessageLauncher.launch(
            // The super message: member, origin, code action and onboarding.
            router.eventNavigation.createSendGalbeZaIntent(
                aboId,
                origin,
                "1171",
                true
            )
        )
    }

    /**
     * Shown when the mail flow reports LimitReached. Its positive action is set by the attach
     * listener in onAttach and launches paymentLauncher.
     */
    protected fun showUnlimitedMailDialog(source: String) {
        markViewed()
        trackMessageTap()

        TeasingDialogFragment.newInstance(0, source)
            .show(childFragmentManager, "UNLIMITED_MAIL_DIALOG_TAG")
    }

    /**
     * Called from onMemberLoaded; binds the toolbar menu first and then the member data, then
     * switches the bar from the disabled layout to the interactive one.
     */
    override fun showMember(
        memberViewData: MemberViewData,
        solraNexViewData: SolraNexViewData
    ) {
        loadingListener?.invoke(true)
        bindSolraNexMenu(solraNexViewData)
        bindMemberViewData(memberViewData)
        binding.interactionsContainer.root.visibility = View.VISIBLE
        binding.interactionsDisabledContainer.root.visibility = View.GONE
        trackGalbeZaDisplay()
    }

    // MemberFragment reports the loaded member through this callback.
    override fun onMemberLoaded(member: MemberViewData, displayState: display.MemberDisplayState) =
        showMember(member, SolraNexViewData(member.aboId, member.nickname, member.isMale))

    /**
     * Reverse of showMember's visibility switch: hides the action bar and shows the disabled
     * layout, whose button forwards to onGalbeZaClick.
     */
    override fun showInteractionsDisabled() {
        binding.interactionsContainer.root.visibility = View.GONE
        binding.interactionsDisabledContainer.root.visibility = View.VISIBLE
        trackGalbeZaDisplay()
    }

    /**
     * The toolbar is shown only while the content sits exactly at scrollY 0; any scroll hides it.
     */
    override fun onScrollChanged(view: View) {
        updateScrollState(view)
        binding.toolbar.visibility = if (view.scrollY == 0) View.VISIBLE else View.GONE
    }

    override fun onVisitsCardDisplayed() {
        trackVisitsCardDisplay()
    }

    /**
     * hasInteractions is a constant, so this returns true.
     */
    override fun hasInteractionsEnabled(): Boolean = hasInteractions
    /**
     * Goes through the wrapper, so a previous-profile request also disables the rating buttons.
     */
    override fun onSecondaryAction() {
        swipeInteractions?.onPreviousProfileClick(aboId)
    }

    override fun markViewed() {
        if (!hasRefreshed) {
            hasRefreshed = true
            memberActions?.onProfileDisplayed(aboId)
            markProfileViewed()
        }
    }

    /**
     * Treated as a pass: it reaches the host's onNoClick through the wrapper. It is called from
     * the report dialog and from the conversation result.
     */
    override fun onMemberBlocked() {
        swipeInteractions?.onNoClick(aboId)
    }

    /**
     * Ends the mail button's loading state for every BlockState. Success and Sent open the
     * conversation, LimitReached shows the unlimited-mail dialog, and any other state only stops
     * the loading.
     */
    private fun applyMemberState(memberState: BlockState, source: String) {
        binding.interactionsContainer.inboxActionButtonLayout.setLoading(false)
        when (memberState) {
            BlockState.Success, BlockState.Sent -> openConversation()
            BlockState.LimitReached -> showUnlimitedMailDialog(source)
            else -> {}
        }
    }

    /**
     * Returns silently when the fragment has no activity or its decor view is not a ViewGroup. The
     * nickname fills the format placeholder of the success message.
     */
    private fun showToast(picture: String, nickname: String, placeholderId: Int) {
        val decorView = (activity?.window?.decorView as? ViewGroup) ?: return
        val message = resources.getString(R.string.super_message_success_toast_message).format(nickname)
        StyledToast(decorView, picture, placeholderId, message).show()
    }

    /**
     * Shows the report dialog, then wires its block callback to onMemberBlocked.
     */
    private fun showReportDialog(solraNexViewData: SolraNexViewData) {
        SolraNexDialogFragment
            .newInstance(solraNexViewData, SolraNexOrigin.PROFILE)
            .show(childFragmentManager, REPORT_DIALOG_TAG)

        // show() only schedules the transaction; running pending transactions here lets
        // findFragmentByTag find the dialog just added, otherwise the block listener would not be
        // attached.
        childFragmentManager.executePendingTransactions()
        (childFragmentManager.findFragmentByTag(REPORT_DIALOG_TAG) as? SolraNexDialogFragment)
            ?.setBlockedMemberListener(object : ActionListener {
                override fun onAction() = onMemberBlocked()
            })
    }

    /**
     * Called on every scroll event. The refresh listener is told each time, but the buttons
     * animate only when the state actually flips.
     */
    private fun updateScrollState(view: View) {
        // Since bottom minus height is the view's top, this equals top minus scrollY; with top 0
        // and scrollY 400 it is -400.
        val scrollDiff = view.bottom - (view.height + view.scrollY)
        scrollListener?.refresh()

        // With top 0, a scrollY under 300 (for example 100, giving -100) returns to the down
        // state. Because the state starts as STATE_SCROLL_DOWN, no animation runs until the first
        // scroll up.
        if (scrollDiff > SCROLL_THRESHOLD && scrollState != ScrollState.STATE_SCROLL_DOWN) {
            scrollState = ScrollState.STATE_SCROLL_DOWN
            animatePrimaryButton(binding.interactionsContainer.negativeActionButton, isDown = true)
            animatePrimaryButton(binding.interactionsContainer.positiveActionButton, isDown = true)
            animateSecondaryButton(binding.interactionsContainer.inboxActionButtonLayout, isDown = true)
            animateSecondaryButton(binding.interactionsContainer.galbeZaActionButton, isDown = true)
        }

        // Past 300 px of scroll (for example -400) the rating buttons shrink to the secondary
        // style and the message buttons take the primary scale, and one infinite-feed scroll event
        // is tracked per flip. A diff of exactly -300 changes neither state.
        if (scrollDiff < SCROLL_THRESHOLD && scrollState != ScrollState.STATE_SCROLL_UP) {
            scrollState = ScrollState.STATE_SCROLL_UP
            animateSecondaryButton(binding.interactionsContainer.negativeActionButton, isDown = false)
            animateSecondaryButton(binding.interactionsContainer.positiveActionButton, isDown = false)
            animatePrimaryButton(binding.interactionsContainer.inboxActionButtonLayout, isDown = false)
            animatePrimaryButton(binding.interactionsContainer.galbeZaActionButton, isDown = false)
            trackInfiniteFeedScroll()
        }
    }

    /**
     * Animates linearly over SCROLL_DURATION to the secondary scale; when isDown is true the
     * translation resets to 0, otherwise it moves by secondaryOffset.
     */
    private fun animateSecondaryButton(view: View, isDown: Boolean) =
        view.animate()
            .setInterpolator(LinearInterpolator())
            .setDuration(SCROLL_DURATION)
            .scaleX(getFloatValue(view.context.resources, R.dimen.one_profile_secondary_button_scale))
            .scaleY(getFloatValue(view.context.resources, R.dimen.one_profile_secondary_button_scale))
            .translationY(if (isDown) 0f else secondaryOffset)
            .start()


    /**
     * Same animation as animateSecondaryButton, but with the primary scale and primaryOffset.
     */
    private fun animatePrimaryButton(view: View, isDown: Boolean) =
        view.animate()
            .setInterpolator(LinearInterpolator())
            .setDuration(SCROLL_DURATION)
            .scaleX(getFloatValue(view.context.resources, R.dimen.one_profile_primary_button_scale))
            .scaleY(getFloatValue(view.context.resources, R.dimen.one_profile_primary_button_scale))
            .translationY(if (isDown) 0f else primaryOffset)
            .start()


    /**
     * Resolves references and returns the value's float data, so the resource must be a float
     * value for the result to be meaningful.
     */
    private fun getFloatValue(resource: Resources, @DimenRes id: Int) =
        TypedValue().apply { resource.getValue(id, this, true) }.float

    /**
     * Runs on every showMember, so the accessibility texts and the mail click listener are
     * replaced each time a member is bound.
     */
    private fun bindMemberViewData(data: MemberViewData) {
        binding.interactionsContainer.positiveActionButton.contentDescription =
            data.profileFullHeaderViewState.ratingYescontentDescription
        binding.interactionsContainer.negativeActionButton.contentDescription =
            data.profileFullHeaderViewState.ratingNocontentDescription

        // A badge is built only for a potentially mutual member, with male or female text chosen
        // by isMale; otherwise the presenter gets a null badge.
        presenter?.onMemberInfo(
            MemberInfo(
                aboId = data.aboId,
                badge = if (data.potentiallyMutual) {
                    BadgeViewData(
                        textId = if (data.isMale) R.string.badge_mutual_male else R.string.badge_mutual_female,
                        colorId = R.color.badge_mutual,
                        type = BadgeType.MUTUAL
                    )
                } else {
                    null
                },
            )
        )

        // The flag is compared with == true, so a null value from remote config takes the plain
        // conversation path.
        val customRedesignMail = remoteConfig
            .getNamespace("feature-flip")
            .getBoolean("offer_merchandising_layer_mail_init")
        // With the flag on, the tap shows loading and asks actionsViewModel for a BlockState
        // before deciding what to open; applyMemberState ends the loading.
        if (customRedesignMail == true) {
            binding.interactionsContainer.mailActionButton.setOnClickListener {
                binding.interactionsContainer.inboxActionButtonLayout.setLoading(true)
                actionsViewModel.blockMember(aboId) { blockState ->
                    applyMemberState(blockState, data.nickname)
                }
            }
        } else {
            // Without the flag the mail button opens the conversation directly, with no loading
            // state.
            binding.interactionsContainer.mailActionButton.setOnClickListener { openConversation() }
        }
    }

    /**
     * The listener captures this member's SolraNexViewData, which the report dialog uses.
     */
    private fun bindSolraNexMenu(data: SolraNexViewData) = with(binding.toolbar) {
        setOnMenuItemClickListener {
            when (it.itemId) {
                // Block is forwarded only when the parent fragment is a
                // OneProfileViewSwipeFragment; otherwise nothing happens, but the item still
                // counts as handled.
                R.id.menu_block -> (parentFragment as? OneProfileViewSwipeFragment)?.onAboIdSelected(aboId)
                R.id.menu_report -> {
                    trackReportSwipeCard()
                    showReportDialog(data)
                }
                R.id.menu_safety_tips -> startActivity(
                    EmbeddedWebViewActivity.newIntent(
                        requireContext(),
                        getString(R.string.safety_tips_title),
                        remoteConfig
                            .getNamespace("link")
                            .getString("safety_tips")
                    )
                )
                else -> return@setOnMenuItemClickListener false
            }
            // Returning true marks block, report and safety tips as handled; other ids fall
            // through with false so the toolbar can pass them on.
            return@setOnMenuItemClickListener true
        }
    }

    /**
     * The attach listener is added before onCreate, so child fragments restored by super.onCreate
     * are wired as well as newly added ones.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each attaching MemberFragment gets this fragment as its listener, and each
        // TeasingDialogFragment gets a positive action that opens the PASS_EXTRA product screen
        // through paymentLauncher.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            when (fragment) {
                is MemberFragment -> fragment.setMemberListener(this)
                is TeasingDialogFragment -> fragment.positiveAction = {
                    paymentLauncher.launch(router.productNavigation.product(OptionKeys.PASS_EXTRA))
                }
            }
        }
    }

    /**
     * The fragment factory is set before super.onCreate because that call may recreate child
     * fragments, and they must be built through OneProfileFragmentFactory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        childFragmentManager.fragmentFactory = OneProfileFragmentFactory(
            router = router,
            remoteConfig = remoteConfig,
            appTracker = appTracker,
            resources = resources,
            executorFactory = executorFactory,
            audioService = audioService,
            membersService = membersService,
            eligibilityChecker = eligibilityChecker,
            referentialListsService = referentialListsService,
            connectionDateFormatter = connectionDateFormatter,
            performanceTracker = performanceTracker,
            interactionsStore = interactionsStore,
            clock = clock
        )

        super.onCreate(savedInstanceState)

        // Listens on the grandparent fragment manager under a key that includes the member id, so
        // only results for this member are seen; using this as lifecycle owner removes the
        // listener when the fragment is destroyed.
        parentFragment?.parentFragmentManager?.setFragmentResultListener(
            "$PROFILE_VIEW_PREFIX$aboId",
            this
        ) { _, result ->
            if (result.getBoolean(HAS_BEEN_LIKED_KEY, false)) {
                // A like reported from elsewhere is routed through the wrapper, so the rating
                // buttons are disabled as if tapped here.
                swipeInteractions?.onLikeClick(aboId)
            }
        }

        // The key matches the result key passed in openConversation; a result with
        // RESULT_MEMBER_BLOCKED true is handled like a pass.
        parentFragment?.parentFragmentManager?.setFragmentResultListener(
            "$CONVERSATION_PREFIX$aboId",
            this
        ) { _, result ->
            if (result.getBoolean("RESULT_MEMBER_BLOCKED")) {
                onMemberBlocked()
            }
        }
    }

    /**
     * Drops all host callbacks so no reference to the host outlives attachment; taps after this
     * reach no ProfileActions.
     */
    override fun onDetach() {
        super.onDetach()
        swipeInteractions = null
        scrollListener = null
        presenter = null
        memberActions = null
    }

    override fun onStart() {
        super.onStart()
        loadState = LoadState.LOADING
    }

    /**
     * Sends onProfileScrolled every time the fragment stops, not once per instance as markViewed
     * does.
     */
    override fun onStop() {
        super.onStop()
        memberActions?.onProfileScrolled(aboId)
    }

    /**
     * The lint suppression covers MenuBuilder.setOptionalIconsVisible, which shows the overflow
     * menu item icons.
     */
    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // replace keeps a single MemberFragment per view creation, built from the same member id,
        // origin and gallery mode; commit is asynchronous.
        childFragmentManager.beginTransaction().apply {
            replace(
                R.id.member_fragment_container,
                MemberFragment::class.java,
                MemberFragment.createArgs(aboId, origin, interactions = galleryInteractionsMode),
                "MemberFragment"
            )
            commit()
        }

        // Tells the host loading is false as soon as the view exists; showMember later invokes it
        // with true.
        loadingListener?.invoke(false)

        binding.toolbar.inflateMenu(R.menu.one_profile_view_member)
        (binding.toolbar.menu as? MenuBuilder)?.setOptionalIconsVisible(true)
        binding.toolbar.overflowIcon?.setTint(
            ContextCompat.getColor(requireContext(), R.color.toolbar_overflow_icon)
        )

        // The negative button (rating no) forwards a pass and the positive one (rating yes) a like;
        // the secondary action forwards a previous-profile click. All of these go through the
        // wrapper from setSwipeInteractions.
        binding.interactionsContainer.negativeActionButton.setOnClickListener {
            swipeInteractions?.onNoClick(aboId)
        }

        binding.interactionsContainer.positiveActionButton.setOnClickListener {
            swipeInteractions?.onLikeClick(aboId)
        }

        // The super-message button skips the wrapper, so it does not disable the rating buttons.
        binding.interactionsContainer.galbeZaActionButton.setOnClickListener {
            openGalbeZa()
        }

        // In the disabled layout the button goes through the wrapper's onGalbeZaClick, which
        // disables the rating buttons first.
        binding.interactionsDisabledContainer.button.setOnClickListener {
            swipeInteractions?.onGalbeZaClick(aboId)
        }
    }

    /**
     * Replaces any earlier wrapper. ProfileActions members not overridden here are delegated
     * unchanged to the given object.
     */
    fun setSwipeInteractions(swipeInteractions: ProfileActions) {
        // Blocks further taps on the action buttons once an interaction has been sent
        this.swipeInteractions = object : ProfileActions by swipeInteractions {
            override fun onLikeClick(aboId: String) {
                disableActionButtonClicks()
                swipeInteractions.onLikeClick(aboId)
            }

            override fun onNoClick(aboId: String) {
                disableActionButtonClicks()
                swipeInteractions.onNoClick(aboId)
            }

            override fun onGalbeZaClick(aboId: String) {
                disableActionButtonClicks()
                swipeInteractions.onGalbeZaClick(aboId)
            }

            override fun onPreviousProfileClick(aboId: String) {
                disableActionButtonClicks()
                swipeInteractions.onPreviousProfileClick(aboId)
            }
        }
    }

    /**
     * Stores the listener that updateScrollState refreshes on every scroll event; cleared in
     * onDetach.
     */
    fun setOneProfileViewScrollListener(oneProfileViewScrollListener: RefreshListener) {
        scrollListener = oneProfileViewScrollListener
    }

    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    private fun showSuccessSnackbar() {
        activity?.let { activity ->
            Snackbar.make(
                activity.findViewById(android.R.id.content),
                resources.getString(R.string.super_message_sent),
                Snackbar.LENGTH_LONG
            ).applyCompactStyle().show()
        }
    }

    /**
     * The lifecycle hooks from the implemented interfaces below have no effect in this fragment.
     */
    override fun onUiHidden() {
    }

    override fun onUiShown() {
    }

    override fun onDataCleared() {
    }

    override fun onSlideStarted() {
    }

    override fun onTabReselected() {
    }

    override fun onPageRefresh() {
    }

    override fun onContentReset() {
    }

    override fun onSlideEnded() {
    }

    override fun onTabSelected() {
    }

    /**
     * The prefixes combine with a member id to form per-member fragment-result keys; the ARGS keys
     * must match those read by the lazy properties.
     */
    companion object {
        const val ARGS_ABO_ID_KEY = "ONE_PROFILE_VIEW_MEMBER.ARGS.ABO_ID"
        const val CONVERSATION_PREFIX = "conversation-"
        const val ARGS_ORIGIN_KEY = "ONE_PROFILE_VIEW_MEMBER.ARGS.ORIGIN"
        const val ARGS_GALLERY_MODE_KEY = "ONE_PROFILE_VIEW_MEMBER.ARGS.GALLERY_INTERACTIONS_MODE"
        const val REPORT_DIALOG_TAG = "REPORT_PROFILE_DIALOG_FRAGMENT_TAG"
        const val SPOTIFY_FRAGMENT_TAG = "TAG.PROFILE_SPOTIFY_FRAGMENT"
        const val GALLERY_LAST_POSITION_KEY = "PROFILE_GALLERY.RESULT_EXTRA.LAST_POSITION_KEY"
        const val HAS_BEEN_LIKED_KEY = "PROFILE_GALLERY.RESULT_EXTRA.HAS_BEEN_LIKED"

        const val PROFILE_VIEW_PREFIX = "one-profile-view-member-"
        const val STATE_LOADED_SCROLL_UP = 0
        const val STATE_LOADED_SCROLL_DOWN = 1
        const val STATE_VALUE_TWO = 2
        const val STATE_VALUE_THREE = 3
        /**
         * Compared against top minus scrollY in pixels, so the flip happens at 300 px of scroll
         * for a view whose top is 0.
         */
        const val SCROLL_THRESHOLD = -300
        const val SCROLL_DURATION = 300L

        /**
         * Builds the arguments the lazies read. A null origin is stored as is, and a null gallery
         * mode ends up read as 0.
         */
        fun createArgs(
            aboId: String,
            origin: String?,
            galleryInteractionsMode: Int? = null
        ): Bundle = bundleOf(
            ARGS_ABO_ID_KEY to aboId,
            ARGS_ORIGIN_KEY to origin,
            ARGS_GALLERY_MODE_KEY to galleryInteractionsMode
        )
    }

    /**
     * Tracks which button layout is showing so updateScrollState animates only on a flip.
     */
    private enum class ScrollState { STATE_SCROLL_UP, STATE_SCROLL_DOWN }

    /**
     * Set to LOADING in onStart.
     */
    private enum class LoadState { NONE, LOADED, LOADING, ERROR }
}
