/*
 * Shows one merged inbox invitation, passed in the fragment arguments, as a card in a loading,
 * content or error flipper. Loading starts in onAttach, and the state observed in onViewCreated
 * picks the layout: Subscribe fills the subscribe block, Reply fills the reply block (with an
 * optional safety-tips button), and Empty shows the error view. Both layouts embed a member
 * profile child fragment, draw the highlighted message as a song, GIF or text bubble, and mark
 * that message read. Clicks report events, start activities, or forward to the externally set
 * presenter.
 */
package app.galbeza

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.conversation.factory.AppFragmentFactory
import app.conversation.factory.DorvaZaViewModel
import app.coroutines.DispatcherProvider
import app.fragment.HashBindingFragment
import app.invitations.profilecard.DorvaZaCard
import app.invitations.ui.MessageCardView
import app.member.MemberFragment
import app.resources7.ConversationReadViewModel
import app.navigation.AppRouter
import app.tracker.ConsentTracker
import app.tracker.EventTracker
import api.endpoints.ElneTorApi
import api.endpoints.RefListApi
import conversation2.MessageType
import eligibility.EligibilityChecker
import gif.GifConfig
import inbox.giphy.detail.GiphyDetailViewModel
import interactions.InteractionsStore
import invitation.MergedInvitationsListViewState as InvitationOnTop
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.interactions.bubble.view.H2LHeaderInvitationBubbleView
import net.jalvivia.android.interactions.invitations.databinding.MergedInvitationsRegularMessageFlipperBinding
import net.jalvivia.android.utils.ui.EmbeddedWebViewActivity
import remoteconfig.RemoteConfigProvider
import resources.R
import spotify.TrackViewData
import java.time.Clock

/**
 * Because the constructor takes arguments, the host must create this fragment through a
 * FragmentFactory. Most dependencies are only forwarded to the child fragment factory in onCreate;
 * the router, appTracker and remoteConfig are also used directly.
 */
class MergedRegularInvitationFragment(
    private val router: AppRouter,
    private val appTracker: EventTracker,
    private val remoteConfig: RemoteConfigProvider,
    private val executorFactory: DispatcherProvider,
    private val membersService: MembersService,
    private val referentialListsService: RefListApi,
    private val clock: Clock,
    private val eligibilityChecker: EligibilityChecker,
    private val audioService: ElneTorApi,
    private val performanceTracker : ConsentTracker,
    private val interactionsStore: InteractionsStore,
    viewModelFactory: () -> ViewModelProvider.Factory,
) : HashBindingFragment<MergedInvitationsRegularMessageFlipperBinding>(MergedInvitationsRegularMessageFlipperBinding::inflate) {

    companion object {
        /**
         * Child indices of binding.flipper; they must match the order of the loading, content and
         * error children in the layout.
         */
        private const val VIEW_LOADING = 0
        private const val VIEW_CONTENT = 1
        private const val VIEW_ERROR = 2

        /**
         * Key under which createArguments stores the invitation and the lazy invitation property
         * reads it back.
         */
        private const val ARG_INVITATION = "PROFILE_INVITATION"

        /**
         * Child indices of the CTA flipper: FLIPPER_FIRST shows the reply block and FLIPPER_SECOND
         * the subscribe block.
         */
        private const val FLIPPER_FIRST = 0
        private const val FLIPPER_SECOND = 1

        /**
         * The Content is stored as a Parcelable and read back with getParcelable, so it must
         * round-trip through a Bundle.
         */
        fun createArguments(
            invitation: InvitationOnTop.Content,
        ): Bundle {
            return bundleOf(ARG_INVITATION to invitation)
        }
    }

    /**
     * All three view models come from the same factory producer and are scoped to this fragment.
     */
    private val invitationViewModel: DorvaZaViewModel by viewModels(
        factoryProducer = viewModelFactory
    )

    private val messageViewModel: ConversationReadViewModel by viewModels(
        factoryProducer = viewModelFactory
    )

    private val giphyViewModel: GiphyDetailViewModel by viewModels(
        factoryProducer = viewModelFactory
    )

    /**
     * Set from outside. Every dismiss and showMessage call goes through a safe call, so these
     * clicks do nothing while it is null.
     */
    var presenter: MessageCardView? = null
    /**
     * Created in onAttach and shared by the primary buttons of both the reply and subscribe
     * blocks.
     */
    private var ctaClickListener: View.OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        val context = requireContext()
        val audio = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // The factory must be set before super.onCreate, because that call restores child
        // fragments such as the profile fragment from saved state, and they need this factory to
        // be rebuilt.
        childFragmentManager.fragmentFactory = AppFragmentFactory(
            context,
            remoteConfig,
            appTracker,
            audio,
            resources,
            executorFactory,
            router,
            membersService,
            referentialListsService,
            clock,
            eligibilityChecker,
            audioService,
            performanceTracker,
            interactionsStore
        )
        super.onCreate(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctaClickListener = View.OnClickListener {
            onPrimaryActionClick(it)
        }
        // Reading the invitation here means arguments must already be set when the fragment
        // attaches, or the lazy property throws. The load can finish before the view exists;
        // LiveData then delivers the latest state once onViewCreated observes it.
        refreshInvitation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each card state type maps to one binder, and Empty maps to the error view.
        invitationViewModel.liveData.observe(viewLifecycleOwner) { state ->

            when (state) {
                is DorvaZaCard.Subscribe -> {bindSimpleInvitation(state)}
                is DorvaZaCard.Reply-> { bindHarassmentInvitation(state)}
                is DorvaZaCard.Empty -> { showErrorState()}
            }
        }

        // Forwards the state produced by loadGiphyById in bindGifMessage to the bubble's GIF view.
        giphyViewModel.liveData.observe(viewLifecycleOwner) { state ->
            binding.content.bubble.giphyView.showState(state)
        }

        // Each new view starts on the loading child until a card state switches it to content or
        // error.
        binding.flipper.displayedChild = VIEW_LOADING
        binding.error.retryButton.setOnClickListener { onRetryClick(it) }
    }

    /**
     * Resolved on first access and cached. If the argument is missing, it throws
     * IllegalArgumentException.
     */
    private val invitation by lazy {
        arguments?.getParcelable<InvitationOnTop.Content>(ARG_INVITATION)
            ?: throw IllegalArgumentException("invitation not provided")
    }

    /**
     * Reports the harassment CTA event before starting the safety-tips intent built in
     * bindHarassmentInvitation.
     */
    private fun onHarassmentCardClick(it: Intent, view: View) {
        appTracker.reportEvent(
            "Cyber_harassment",
            "Cyber_harassment_card_cta_tap",
            "harassed_user_invitation",
        )
        startActivity(it)
    }


    private fun onDismissButtonClick(it: View) {
        // The reply card's dismiss button calls onDismiss on the presenter.
        presenter?.onDismiss()
        return
    }

    /**
     * Shared by the close and dismiss buttons of the subscribe block; both end in
     * presenter.onDismiss.
     */
    private val dismissClickListener: View.OnClickListener =
        View.OnClickListener { view -> onCloseClick(view) }


    private fun onSpotifyTrackClick(it: TrackViewData) {
        val intentFactory = router.eventNavigation
        // Passes the track's fields followed by true, null and null to the song details intent.
        startActivity(
            intentFactory.createSongDetailsIntent(
                it.id,
                it.name,
                it.uri,
                it.album,
                it.artist,
                it.imageUrl,
                it.previewUrl,
                true,
                null,
                null
            )
        )
        // Called right after startActivity so the fade animations apply to that transition.
        requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }


    /**
     * The primary CTA in either layout asks the presenter to show the message for this member and
     * thread.
     */
    private fun onPrimaryActionClick(it: View) {
        presenter?.showMessage(
            invitation.aboId,
            invitation.threadId,
        )
    }


    /**
     * The result arrives asynchronously through invitationViewModel.liveData rather than as a
     * return value.
     */
    private fun refreshInvitation() {
        invitationViewModel.loadInvitationCard(
            invitation.aboId,
            invitation.highlightedMessage
        )
    }

    private fun onRetryClick(it: View) {
        refreshInvitation()
        // Resets the outer flipper to loading while the new card state is fetched.
        binding.flipper.displayedChild = VIEW_LOADING
    }

    private fun onCloseClick(cv: View) {
        presenter?.onDismiss()
    }

    /**
     * Tapping the bubble in the reply layout reports the tap and opens the conversation with the
     * "INVITATION_INBOX" source.
     */
    private fun onMessageTap(view: View) {
        appTracker.reportEvent(
            "Invitation",
            "Message_Tap",
        )
        startActivity(
            router.inboxNavigation.conversation(
                invitation.aboId,
                "INVITATION_INBOX"
            )
        )
    }

    /**
     * Tapping the bubble in the subscribe layout reports the same event as onMessageTap but
     * dismisses instead of opening the conversation.
     */
    private fun onMessageBubbleTap(cv: View) {
        appTracker.reportEvent(
            "Invitation",
            "Message_Tap",
        )
        presenter?.onDismiss()
    }


    /**
     * Runs for every delivered Subscribe or Reply state, for example after a retry or after the
     * view is recreated, so markAsRead can be called again for the same message.
     */
    internal fun bindLastMessage() {

        with(binding.content.bubble) {
            headerText = invitation.header.toString()
            // For example, SONG goes to the Spotify view and GIF to the Giphy view; every other
            // type, including plain text, goes to the text view.
            when (invitation.highlightedMessage.type) {
                MessageType.SONG -> bindSongMessage(this)
                MessageType.GIF -> bindGifMessage(this)
                else -> bindTextMessage(this)
            }
        }
        messageViewModel.markAsRead(invitation.threadId, invitation.highlightedMessage.id,invitation.aboId)
    }

    private fun showErrorState() {
        // Used for the Empty card state.
        binding.flipper.displayedChild = VIEW_ERROR
    }

    /**
     * Each bubble binder sets all three content views' visibility, so exactly one of them shows.
     * Here the message content is passed to loadGiphyById as the GIF id, and GifConfig.label is
     * set before that load.
     */
    private fun bindGifMessage(it: H2LHeaderInvitationBubbleView) {
        with(it) {
            spotifyView.visibility = View.GONE
            giphyView.visibility = View.VISIBLE
            textMessage.visibility = View.GONE
            GifConfig.label = requireContext().getString(R.string.ab_share_buttons_gif)
            giphyViewModel.loadGiphyById(invitation.highlightedMessage.content)
        }
    }

    /**
     * Builds the profile child fragment in R.id.profile with the tag "MemberFragment". The args
     * are the aboId, "INVITATION_INBOX", true and false.
     */
    private fun showMemberProfile(aboId: String) {

        childFragmentManager.u()
            .B(
                R.id.profile,
                MemberFragment::class.java,
                MemberFragment.createArgs(
                    aboId,
                    "INVITATION_INBOX",
                    true,
                    false

                ),
                "MemberFragment"
            )
            .m()
    }

    private fun bindHarassmentInvitation(
        state: DorvaZaCard.Reply
    ) {
        // The bottom padding starts at mm_spacing_wide and grows by mm_spacing_wide_x2 when the
        // harassment button shows. For example, with 16px and 32px, the padding is 48px for a
        // flagged reply and 16px otherwise.
        var padding = resources.getDimensionPixelOffset(R.dimen.mm_spacing_wide)
        if (state.isPotentiallyHarassed) {
            appTracker.reportEvent(
                "Cyber_harassment",
                "Cyber_harassment_card_display",
                "harassed_user_invitation",
            )
            with(binding.content.ctaViewFlipper.replyBlock.harassmentButton) {
                text = state.cyberHarassmentText
                visibility = View.VISIBLE
            }
            padding += resources.getDimensionPixelOffset(R.dimen.mm_spacing_wide_x2)
            val context = requireContext()
            // The URL comes from remote config section "link", key "safety_tips". It is read once
            // here when the card binds, not at click time.
            val url = remoteConfig.getSection("link").getString("safety_tips")
            val safetyTipsIntent = EmbeddedWebViewActivity.buildIntent(
                context,
                resources.getString(R.string.webview_toc_title),
                url
            )
            binding.content.ctaViewFlipper.replyBlock.harassmentButton.setOnClickListener {
                onHarassmentCardClick(
                    safetyTipsIntent,
                    it
                )
            }
        } else {
            // Hidden explicitly, so a reply that is not flagged never shows the button.
            binding.content.ctaViewFlipper.replyBlock.harassmentButton.visibility = View.GONE
        }

        binding.content.ctaViewFlipper.replyBlock.dismissButton.setOnClickListener { onDismissButtonClick(it) }
        binding.content.ctaViewFlipper.replyBlock.primaryButton.setOnClickListener(ctaClickListener)
        binding.content.bubble.setOnClickListener { onMessageTap(it) }
        showMemberProfile(state.aboId)

        with(binding.content.container) {
            setPadding(0, 0, 0, padding)
        }
        bindLastMessage()

        // Picks the reply block inside the CTA flipper, then reveals the whole content.
        binding.content.ctaViewFlipper.flipper.displayedChild = FLIPPER_FIRST
        binding.flipper.displayedChild = VIEW_CONTENT
    }

    private fun bindSongMessage(it: H2LHeaderInvitationBubbleView) {
        with(it) {
            spotifyView.visibility = View.VISIBLE
            giphyView.visibility = View.GONE
            textMessage.visibility = View.GONE
            // The message content is handed to the Spotify view to load the track; its click
            // callback supplies the TrackViewData.
            spotifyView.loadTrack(invitation.highlightedMessage.content)
            spotifyView.setOnSpotifyClickListener {
                onSpotifyTrackClick(it)
            }
        }
    }

    private fun bindSimpleInvitation(
        state: DorvaZaCard.Subscribe
    ) {
        // Only the base spacing applies, since the subscribe layout has no harassment button.
        var padding = resources.getDimensionPixelOffset(R.dimen.mm_spacing_wide)

        binding.content.ctaViewFlipper.flipper.displayedChild = FLIPPER_SECOND
        binding.content.ctaViewFlipper.subscribe.closeButton.setOnClickListener(dismissClickListener)
        binding.content.ctaViewFlipper.subscribe.dismissButton.setOnClickListener(dismissClickListener)
        binding.content.ctaViewFlipper.subscribe.subscribeText.text = state.subscribeText
        binding.content.ctaViewFlipper.subscribe.primaryButton.setOnClickListener(ctaClickListener)
        showMemberProfile(state.aboId)
        with(binding.content.container) {
            setPadding(0, 0, 0, padding)
        }
        binding.content.bubble.setOnClickListener { onMessageBubbleTap(it) }
        bindLastMessage()
        binding.flipper.displayedChild = VIEW_CONTENT
    }

    private fun bindTextMessage(it: H2LHeaderInvitationBubbleView) {
        with(it) {
            spotifyView.visibility = View.GONE
            giphyView.visibility = View.GONE
            textMessage.visibility = View.VISIBLE
            // The raw message content is shown as the bubble text.
            messageText = invitation.highlightedMessage.content
        }
    }
}
