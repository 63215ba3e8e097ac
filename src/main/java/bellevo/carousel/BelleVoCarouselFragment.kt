/*
 * Shows a mutual-match layer for one matched member: a paged carousel of items, a Compose profile
 * block, and a view flipper that switches between a message form (child 0), an input that only
 * opens an upsell dialog (child 1) and an empty state (child 2). The member data and an origin
 * string come from the arguments built by newInstance, and three view models share one lazily
 * built factory. onCreate pulls the router, tracker and remote config from ServiceLocator.
 * onViewCreated builds the views, starts on the empty state and observes two view models. Each
 * onResume pushes the member's properties to mailViewModel, whose view state then picks the
 * flipper child. Carousel submissions go to belleVoViewModel.getLink, and the link it emits is
 * loaded into the audio player.
 */
package bellevo.carousel

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.MarginPageTransformer
import activityutil.getActivityIntent
import app.audio.prompt.ElneTorFormatterImpl
import app.consent2.ReportMemberListener
import app.coroutines.DispatcherProvider
import app.databinding4.BelleVoCarouselBinding
import app.eventbus.EventBus
import app.fragment.ViewBindingFragment
import app.bellevo.DialogCallback
import bellevo.members.BelleVoMembersViewModel
import priravan.PriraVanFormatterImpl
import app.bellevo.view.BelleVoMemberViewData
import app.bellevo.view.BelleVoViewState
import app.navigation.AppRouter
import app.prefs.SharedPreferencesProvider
import toast.ToastView
import locator.ServiceLocator
import net.jalvivia.android.core.dependency.get
import description.DescriptionViewStateMapper
import gender.StringResIdProviderImpl
import app.teasing.TeasingDialogFragment
import app.thematic2.PriraVanParserImpl
import app.tracker.EventTracker
import app.tracker.trackIntent
import app.tracker.AppTrackerUtils
import view.extensions.disableRecyclerOverScroll
import app.teasing.TeasingDialogFragment as UnlimitedMailDialogFragment
import api.endpoints.ElneTorApi
import api.endpoints.MessagesApi
import api.response.ApiFactory
import audio.link.AudioLinkState
import audio.link.AudioLinkViewModel
import audio.prompt.ElneTorParserImpl
import com.google.android.material.snackbar.Snackbar
import conversation2.SendMessage
import design.extensions.applyDefaultStyle
import gender.Gender
import gender.GenderParserImpl
import profiledescription.ProfileDescriptionMapperImpl
import inbox.send.SendMessageViewModel
import messages.store.ApiMessagesStore
import contextual.buildContextualSettings
import inbox.send.SendResult
import design.compose.ProfileDetails
import bellevo.CarouselBelleVoViewData
import bellevo.BelleVoViewModelFactory
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.common.profile.audio.prompt.player.ElneTorPlayerView
import remoteconfig.RemoteConfigProvider

class BelleVoCarouselFragment :
    ViewBindingFragment<BelleVoCarouselBinding>(BelleVoCarouselBinding::inflate) {

    /**
     * Read from the arguments on first access. It throws IllegalArgumentException when the
     * arguments or the key are missing, so the fragment must be created through newInstance.
     */
    private val viewData: CarouselBelleVoViewData by lazy {
        arguments?.getParcelable<CarouselBelleVoViewData>(MATCHED_MEMBER_KEY)
            ?: throw IllegalArgumentException("Invalid bundle for $MATCHED_MEMBER_KEY")
    }
    /**
     * Same contract as viewData. The origin is passed on to the conversation intent, the profile
     * display intent, every SendMessage and getLink.
     */
    private val origin: String by lazy {
        arguments?.getString(ORIGIN_KEY)
            ?: throw IllegalArgumentException("Invalid bundle for $ORIGIN_KEY")
    }
    /**
     * Set by the host. showUpsell asks it to dismiss before opening a dialog, and onDestroyView
     * clears it so the fragment stops holding a reference to the host once its view is gone.
     */
    var dialogCallback: DialogCallback? = null

    /**
     * Assigned in onCreate. Reading these lateinit fields before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var router: AppRouter
    private lateinit var appTracker: EventTracker

    private lateinit var remoteConfig: RemoteConfigProvider

    /**
     * Built on first use by one of the viewModels delegates. It reads resources, so the fragment
     * must already be attached. A single factory serves three view-model types, and each
     * viewModels call gets its own fragment-scoped instance.
     */
    private val viewModelFactory: BelleVoViewModelFactory by lazy {
        val coroutinesLocator = ServiceLocator.get<DispatcherProvider>()

        BelleVoViewModelFactory(
            executorFactory = coroutinesLocator,
            service = ServiceLocator.get<ApiFactory>().create(MembersService::class.java),
            bus = ServiceLocator.get<EventBus>(),
            resources = resources,
            genderParser = GenderParserImpl(),
            remoteConfig = ServiceLocator.get(),
            placeholderMapper = StringResIdProviderImpl(),
            priraVanParser = PriraVanParserImpl(),
            profileFullDescriptionFormatter = DescriptionViewStateMapper(),
            belleVoMembersModule = buildContextualSettings(ServiceLocator, resources),
            profileFullDescriptionParser = ProfileDescriptionMapperImpl(),
            elneTorParser = ElneTorParserImpl(ServiceLocator.get<RemoteConfigProvider>()),
            elneTorFormatter = ElneTorFormatterImpl(resources),
            audioService = ServiceLocator.get<ApiFactory>().create(ElneTorApi::class.java),
            priraVanFormatter = PriraVanFormatterImpl(resources),
            messagesStore = ApiMessagesStore(
                clock = ServiceLocator.get(),
                messagesService = ServiceLocator.get<ApiFactory>().create(MessagesApi::class.java)
            ),
            sharedPreferencesFactory = ServiceLocator.get<SharedPreferencesProvider>(),
        )
    }

    private val belleVoViewModel: AudioLinkViewModel by viewModels { viewModelFactory }
    private val mailViewModel: BelleVoMembersViewModel by viewModels { viewModelFactory }
    private val teasingViewModel: SendMessageViewModel by viewModels { viewModelFactory }

    /**
     * UnlimitedMailDialogFragment is only an import alias of TeasingDialogFragment, so both
     * branches create the same class with the same arguments. They differ only in the tag. The
     * flag decides the tag, and in both cases the host is first asked to dismiss.
     */
    private fun showUpsell() {
        dialogCallback?.onDismissRequested()
        if (isUnlimitedMailEnabled()) {
            UnlimitedMailDialogFragment
                .newInstance(0, viewData.memberViewData.nickname)
                .show(childFragmentManager, "UNLIMITED_MAIL_DIALOG_TAG")
        } else {
            TeasingDialogFragment
                .newInstance(
                    0,
                    viewData.memberViewData.nickname,
                )
                .show(childFragmentManager, "teasing")
        }
    }

    /**
     * Inflated with a null parent and made into an AlertDialog without showing it. The window
     * background is made transparent so the card layout's own background is what appears, and the
     * OK button dismisses the dialog.
     */
    private fun createQuotasDialog(quotasMessage: String): AlertDialog {
        val dialogView = layoutInflater.inflate(R.layout.alert_quotas_card, null)
        dialogView.findViewById<TextView>(R.id.quotas_text).text = quotasMessage
        val quotasAlertDialog = AlertDialog.Builder(requireContext()).setView(dialogView).create()
        quotasAlertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogView.findViewById<Button>(R.id.quotas_ok).setOnClickListener {
            quotasAlertDialog.dismiss()
        }
        return quotasAlertDialog
    }

    /**
     * Comparing with true makes a null flag value count as disabled.
     */
    private fun isUnlimitedMailEnabled(): Boolean =
        remoteConfig.getNamespace("feature-flip").getBoolean("offer_merchandising_layer_mail_init") == true

    /**
     * Closes this layer before starting the conversation screen for the given member id.
     */
    private fun openChat(matchedMemberId: String) {
        dismiss()
        startActivity(
            router.inboxNavigation.conversation(matchedMemberId, origin)
        )
    }

    /**
     * Because the when covers every BelleVoViewState subtype, adding a new subtype causes a
     * compile error here.
     */
    private fun handleViewState(viewState: BelleVoViewState) {
        when (viewState) {
            is BelleVoViewState.ErrorState -> showSnackbarError()
            is BelleVoViewState.CanWrite -> showMessageForm(viewState.viewData)
            is BelleVoViewState.Dismissed -> showErrorState()
        }
    }

    /**
     * Child 1 of the flipper. Tapping the text field or the attach button opens the upsell dialog
     * instead of accepting input.
     */
    private fun showErrorState() {
        binding.flipper.displayedChild = 1
        with(binding.inputLayout) {
            editText.setOnClickListener { showUpsell() }
            attachButton.setOnClickListener { showUpsell() }
        }
    }

    /**
     * The viewData parameter shadows the fragment's viewData property. The SendMessage below
     * therefore reaches the property through this@BelleVoCarouselFragment.
     */
    private fun showMessageForm(viewData: BelleVoMemberViewData) {
        with(binding) {
            flipper.displayedChild = 0
            messageInputView.setInputEnabled(viewData.canWrite)
            // When quotasMessage is null, the input view receives a null dialog.
            val createQuotasDialog: AlertDialog? =
                viewData.quotasMessage?.let { createQuotasDialog(it) }
            messageInputView.setInfoAlertDialog(createQuotasDialog)
            messageInputView.setInfoButtonVisible(viewData.hasRemainingQuota)
            messageInputView.setEditTextFocusedListener(
                object : ReportMemberListener {
                    override fun onFocus() {
                        appTracker.reportEvent(
                            category = "Mutual Match",
                            action = "Layer_MM_Text_Field_Tap",
                            label = "LayerMMTextFieldTap"
                        )
                    }
                }
            )
            // Each post is tracked, sent, and then the send button is disabled. It is enabled
            // again in both result branches, through showBlockedMessageError or
            // showSentConfirmation.
            messageInputView.setPostMessageListener { type, content ->
                trackSendMessage(viewData)
                // The member id comes from the fragment's arguments, not from the shadowing
                // parameter.
                teasingViewModel.send(
                    SendMessage(
                        type,
                        this@BelleVoCarouselFragment.viewData.memberViewData.aboId,
                        content,
                        origin
                    ),
                    true
                ) { isSent ->
                    if (isSent == SendResult.Success) showBlockedMessageError() else showSentConfirmation()
                }
                // Runs as soon as send is called, before the result arrives, so a second tap
                // cannot send again.
                messageInputView.setSendEnabled(false)
            }
        }
    }

    private fun showSnackbarError() {
        Snackbar.make(binding.flipper, R.string.error_generic, Snackbar.LENGTH_SHORT)
            .applyDefaultStyle()
            .show()
    }

    /**
     * The player is searched across the whole view tree. If it is not found, no snackbar appears
     * and playback is not stopped.
     */
    private fun showElneTorError() {
        binding.root.findViewById<ElneTorPlayerView>(R.id.audio_prompt_player)?.let {
            Snackbar.make(it, getString(R.string.error_generic), Snackbar.LENGTH_LONG)
                .applyDefaultStyle()
                .show()
            it.stopPlayback()
        }
    }

    /**
     * The call does nothing when no player view with that id exists yet.
     */
    private fun setElneTorLink(audioLink: String) =
        binding.root.findViewById<ElneTorPlayerView>(R.id.audio_prompt_player)
            ?.setAudioLink(audioLink)

    /**
     * Written as an expression so the when must cover every AudioLinkState. Completed
     * intentionally does nothing.
     */
    private fun handleLayerAction(audioLinkState: AudioLinkState) = when (audioLinkState) {
        AudioLinkState.NoLink -> showElneTorError()
        AudioLinkState.Completed -> Unit
        is AudioLinkState.Success -> setElneTorLink(audioLinkState.link)
    }

    private fun showEmptyState() {
        binding.flipper.displayedChild = 2
    }

    // region ::: Setup views

    private fun setupViews() {
        // The empty state is shown last, so the flipper shows child 2 until mailViewModel emits
        // its first view state.
        displayMemberCarousel()
        displayMemberInfo()
        showEmptyState()
    }

    private fun displayMemberCarousel() {
        with(binding.pager) {
            // ViewPager2 keeps three pages built on each side of the visible one.
            offscreenPageLimit = 3
            disableRecyclerOverScroll()
            val compatibleLayerSpacing = resources.getDimensionPixelOffset(R.dimen.carousel_margin)
            // Adds a gap of carousel_margin pixels between neighbouring pages.
            setPageTransformer(MarginPageTransformer(compatibleLayerSpacing))
            // The first lambda forwards form submissions to submitForm. The second opens the
            // profile display screen for the tapped member with the same origin.
            val carouselAdapter = BelleVoCarouselAdapter(
                { messageType, messageContent -> submitForm(messageType, messageContent) },
                { memberId -> startActivity(router.displayNavigation.createDisplayIntent(memberId, origin)) },
            )
            carouselAdapter.submitList(viewData.items)
            adapter = carouselAdapter
        }
    }

    private fun displayMemberInfo() {
        with(binding.composeView) {
            // The composition is disposed when the view's lifecycle is destroyed, matching the
            // binding's lifetime, rather than when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    ProfileDetails(viewData = viewData.personalInfoViewData.toPresentation())
                }
            }
        }
    }

    // end region

    private fun trackSendMessage(viewData: BelleVoMemberViewData) {
        val gender = viewData.gender
        val memberGender = viewData.memberGender

        // Compare gender to trigger the good event to track
        val sendWarningMessageEN: String
        val sendWarningMessageSN: String

        // Picks an event from the sender and member genders. For example, FEMALE to MALE reports
        // Layer_MM_Send_Message_WM. Any pairing not listed falls back to the MW pair, the same as
        // MALE to FEMALE.
        if (gender == Gender.MALE && memberGender == Gender.FEMALE) {
            sendWarningMessageEN = "Layer_MM_Send_Message_MW"
            sendWarningMessageSN = "LayerMMSendMessageMW"
        } else if (gender == Gender.FEMALE && memberGender == Gender.MALE) {
            sendWarningMessageEN = "Layer_MM_Send_Message_WM"
            sendWarningMessageSN = "LayerMMSendMessageWM"
        } else if (gender == Gender.FEMALE && memberGender == Gender.FEMALE) {
            sendWarningMessageEN = "Layer_MM_Send_Message_WW"
            sendWarningMessageSN = "LayerMMSendMessageWW"
        } else if (gender == Gender.MALE && memberGender == Gender.MALE) {
            sendWarningMessageEN = "Layer_MM_Send_Message_MM"
            sendWarningMessageSN = "LayerMMSendMessageMM"
        } else {
            sendWarningMessageEN = "Layer_MM_Send_Message_MW"
            sendWarningMessageSN = "LayerMMSendMessageMW"
        }

        // Track action
        appTracker.reportEvent(
            category = "Mutual Match",
            action = sendWarningMessageEN,
            label = sendWarningMessageSN
        )
    }

    /**
     * Re-enables sending. The snackbar is attached to the activity's content view rather than this
     * dialog, so it stays visible after dismiss closes the layer.
     */
    private fun showSentConfirmation() {
        with(binding) {
            messageInputView.setSendEnabled(true)
            activity?.let {
                Snackbar.make(
                    it.findViewById(android.R.id.content), resources.getString(R.string.error_generic),
                    Snackbar.LENGTH_LONG
                ).applyDefaultStyle().show()
            }
            dismiss()
        }
    }

    /**
     * Clears the typed text and re-enables sending. A toast is then shown over the activity's
     * decor view using the first picture item of the carousel, with a string formatted with the
     * member's nickname. No toast appears if there is no picture item or the decor view is not a
     * ViewGroup, but the layer is still dismissed.
     */
    private fun showBlockedMessageError() {
        binding.messageInputView.apply {
            clearText()
            setSendEnabled(true)
        }
        val carouselViewData = viewData
        (activity?.window?.decorView as? ViewGroup)?.let { rootView ->
            carouselViewData.items
                .filterIsInstance<CarouselItem.BelleVoCarouselPicture>()
                .firstOrNull()
                ?.let {
                    ToastView(
                        rootView,
                        it.picture,
                        it.pictureFallback,
                        resources
                            .getString(R.string.mutual_match_message_sent)
                            .format(carouselViewData.memberViewData.nickname),
                    )
                        .show()
                }
        }
        context?.let { AppTrackerUtils.trackResume(it) }
        dismiss()
    }

    /**
     * Forwards carousel form submissions to belleVoViewModel. The result comes back through its
     * liveData to handleLayerAction.
     */
    private fun submitForm(messageType: String, messageContent: String) {
        belleVoViewModel.getLink(
            messageType,
            messageContent,
            origin
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The listener fires for every child fragment attached, including dialogs the framework
        // restores after recreation, so positiveAction is set again each time. Since the alias
        // names TeasingDialogFragment, this check matches both dialogs opened by showUpsell.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is UnlimitedMailDialogFragment) {
                fragment.positiveAction = {
                    openChat(viewData.memberViewData.aboId)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These are obtained before any view or listener can use them. The click handlers, the
        // tracking calls and openChat all depend on them.
        router = ServiceLocator.get<AppRouter>()
        appTracker = ServiceLocator.get<EventTracker>()
        remoteConfig = ServiceLocator.get<RemoteConfigProvider>()
        super.onCreate(savedInstanceState)
        // A DialogFragment style only takes effect if set before the dialog is created, which
        // happens after onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BelleVoDialog)
    }

    override fun onDestroyView() {
        // Listeners are cleared so the input and button views no longer reference this fragment
        // once the view is torn down. The close event is reported on every view destruction.
        dialogCallback = null
        with(binding) {
            inputLayout.editText.setOnClickListener(null)
            inputLayout.attachButton.setOnClickListener(null)
            closeButton.setOnClickListener(null)
            messageInputView.setPostMessageListener(null)
            messageInputView.setEditTextFocusedListener(null)
        }

        appTracker.reportEvent(
            category = "Mutual Match",
            action = "Layer_MM_close",
            label = "LayerMMClose",
        )

        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // requireActivity throws if the fragment is already detached when the dismissal arrives.
        appTracker.trackIntent(requireActivity().getActivityIntent())
    }

    override fun onResume() {
        super.onResume()

        // Reported on every resume, and the member's properties are sent again each time.
        appTracker.openScreen("/layer/mutual-match")
        appTracker.reportEvent("Mutual Match", "Layer_MM_Display", "LayerMMDisplay")

        val currentMemberViewData = viewData.memberViewData
        // The state that mailViewModel emits in response decides which flipper child is shown.
        mailViewModel.setUserProperties(
            currentMemberViewData.aboId,
            currentMemberViewData.nickname,
            currentMemberViewData.gender
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        with(binding) {
            closeButton.setOnClickListener {
                // Tracks a resume for the underlying screen, then closes the layer.
                context?.let { AppTrackerUtils.trackResume(it) }
                dismiss()
            }
        }

        // Observers are bound to the view lifecycle so they are removed with the view, and a
        // recreated view does not receive duplicate callbacks.
        belleVoViewModel.liveData.observe(viewLifecycleOwner) { handleLayerAction(it) }
        mailViewModel.liveData.observe(viewLifecycleOwner) { handleViewState(it) }
    }

    companion object {
        const val MODE_NONE = 0
        const val MODE_SINGLE = 1
        const val MODE_DOUBLE = 2

        /**
         * These keys are shared by newInstance and the lazy argument readers above, so they must
         * match.
         */
        const val MATCHED_MEMBER_KEY = "MUTUAL_MATCH.ARGS.MATCHED_MEMBER"
        const val ORIGIN_KEY = "MUTUAL_MATCH.ARGS.ORIGIN"

        /**
         * The view data is stored as a Parcelable and read back with getParcelable, so
         * CarouselBelleVoViewData must be Parcelable for bundleOf to accept it.
         */
        fun newInstance(viewData: CarouselBelleVoViewData, origin: String): BelleVoCarouselFragment =
            BelleVoCarouselFragment().apply {
                arguments = bundleOf(
                    MATCHED_MEMBER_KEY to viewData,
                    ORIGIN_KEY to origin,
                )
            }
    }
}
