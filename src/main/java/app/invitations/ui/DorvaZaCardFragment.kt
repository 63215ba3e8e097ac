/*
 * Shows one invitation card in a flipper that starts on the loading child and switches to content
 * when the invitation view model emits a DorvaZaCard. The invitation read from the fragment
 * arguments supplies the ids used to load the card, open the conversation, mark messages read and
 * request audio links. A Reply card fills the reply block, with an optional harassment button, and
 * a Subscribe card fills the subscribe block. Both then bind the shared member card content and
 * the message list. Audio prompt playback is a round trip: the player asks the audio link view
 * model for a link, and the observed result is pushed back into the player view or shown as an
 * error snackbar.
 */
package app.invitations.ui

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import coil.imageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import com.google.android.material.snackbar.Snackbar
import audio.link.AudioLinkState
import audio.link.AudioLinkViewModel
import app.audio.prompt.ElneTorViewData
import audiopromptstatus.ElneTorStatus
import app.lorvilix.LorviLixDialogFragment
import app.fragment.HashBindingFragment
import profile.badges.BeldeRexViewState
import cardstate.MemberCardViewState
import app.invitations.profilecard.MessageItem
import app.invitations.profilecard.DorvaZaCard
import app.resources7.ConversationReadViewModel
import app.databinding3.ProfileFragmentBinding
import description.DescriptionViewState
import eligibility.EligibilityChecker
import app.coroutines.DispatcherProvider
import giphy.ChatMessage
import interactions.InteractionsStore
import app.conversation.factory.AppFragmentFactory
import app.conversation.factory.DorvaZaViewModel
import app.invitations.profilelist.SolleLioListState
import invitations.R
import app.profile.connection.LastConnectionViewState
import messagerendering.MessageProviderRegistry
import app.navigation.AppRouter
import app.profile.picture.ProfilePictureViewState
import app.profile.picture.ProfilePicturesViewState
import profile.header.format.ProfileFullHeaderViewState
import profile.reflist.ProfileRefListViewState
import remoteconfig.RemoteConfigProvider
import snackbarstyle.applyDefaultStyle
import spotifymessage.SpotifyMessageProvider
import spotifytrack.SpotifyTrackFragment
import app.ui.text.TextSlotProvider
import supermessagepictures.GalbeZaPicturesProvider
import app.text.TextHelperProvider
import app.tracker.EventTracker
import tracking.PerformanceTracker
import bramedor.ui.BrameDorOnboardingContainerFragment
import api.endpoints.ElneTorApi
import xlservices.ReferentialListsService
import java.time.Clock
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.common.profile.audio.prompt.player.ElneTorPlayerView
import net.jalvivia.android.utils.ui.EmbeddedWebViewActivity

/**
 * Fragment showing a profile invitation card: the member's profile, the messages of the
 * invitation and the reply or subscribe call to action.
 *
 * A loading view is displayed until the card is loaded; on failure an error view with a retry
 * button is displayed.
 */
class DorvaZaCardFragment(
  private val router: AppRouter,
  private val appTracker: EventTracker,
  private val remoteConfig: RemoteConfigProvider,
  private val executorFactory: DispatcherProvider,
  private val membersService: MembersService,
  private val referentialListsService: ReferentialListsService,
  private val clock: Clock,
  private val eligibilityChecker: EligibilityChecker,
  private val audioService: ElneTorApi,
  private val performanceTracker: PerformanceTracker,
  private val interactionsStore: InteractionsStore,
  viewModelFactory: () -> ViewModelProvider.Factory
) : HashBindingFragment<ProfileFragmentBinding>(
  ProfileFragmentBinding::inflate
) {

  /**
   * Read on first access, which is loadInvitation in onAttach, so the fragment must be created
   * with the bundle from createArguments; without it this throws IllegalArgumentException.
   */
  private val invitation by lazy {
    arguments?.getParcelable<SolleLioListState.FirstInvitation>(
      ARG_INVITATION
    ) ?: throw IllegalArgumentException("invitation not provided")
  }

  /**
   * Assigned in setupMessagesList from onViewCreated. The card observer is registered earlier in
   * that method, but LiveData only delivers once the view lifecycle is started, so the adapter
   * exists before bindMessages runs.
   */
  private lateinit var messagesAdapter: MessageListAdapter

  /**
   * Listener notified of the clicks on the invitation card; null removes it.
   */
  var listener: ProfileChildren? = null
  /**
   * Built in onAttach because it reads invitation; both the reply and subscribe blocks reuse this
   * one instance for their open buttons.
   */
  private var onOpenClickListener: View.OnClickListener? = null
  /**
   * Forwards to the current listener at click time, so a listener set or cleared later still takes
   * effect; with no listener the tap does nothing.
   */
  private val retryClickListener = View.OnClickListener { listener?.onRetry() }

  /**
   * All three view models use the injected factory and are scoped to this fragment.
   */
  private val invitationViewModel: DorvaZaViewModel by viewModels(
    factoryProducer = viewModelFactory
  )

  private val sendMessageViewModel: ConversationReadViewModel by viewModels(factoryProducer = viewModelFactory)

  private val profileViewModel: AudioLinkViewModel by viewModels(factoryProducer = viewModelFactory)

  /**
   * The card load starts here, before any view exists. Its result reaches the UI only through the
   * liveData observer registered in onViewCreated.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    onOpenClickListener = View.OnClickListener {
      listener?.showMessage(invitation.aboId, invitation.threadId)
    }
    loadInvitation()
  }

  /**
   * The factory must be set before super.onCreate, because super.onCreate restores saved child
   * fragments through the child FragmentManager's factory.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    childFragmentManager.fragmentFactory = AppFragmentFactory(
      requireContext(),
      remoteConfig,
      appTracker,
      requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager,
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

  /**
   * Stops the audio prompt player so playback does not continue while the fragment is paused; the
   * player view is looked up by id inside the audio prompt view.
   */
  override fun onPause() {
    binding.apply {
      card.elneTor.findViewById<ElneTorPlayerView>(R.id.audio_prompt_player_view).stop()
    }
    super.onPause()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Subscribe and Reply cards end on the content child; Empty switches the main flipper to the
    // error state.
    invitationViewModel.liveData.observe(viewLifecycleOwner) { invitationCard ->
      when (invitationCard) {
        is DorvaZaCard.Subscribe -> bindModerationCard(invitationCard)
        is DorvaZaCard.Reply -> bindHarassmentCard(invitationCard)
        is DorvaZaCard.Empty -> showErrorState()
      }
    }

    // Success pushes the fetched link into the player, and NoLink shows the error snackbar and
    // stops the player; any other state is ignored.
    profileViewModel.liveData.observe(viewLifecycleOwner) { state ->
      if (state is AudioLinkState.Success) updateAudioLink(state.link)
      if (state is AudioLinkState.NoLink) showErrorSnackbar()
    }

    // Every new view starts on the loading child until a card is emitted.
    binding.flipper.displayedChild = CHILD_LOADING

    // Retrying reloads through the view model and shows the loading child again; the existing
    // observer then rebinds whatever card is emitted.
    binding.error.retryButton.setOnClickListener {
      loadInvitation()
      binding.flipper.displayedChild = CHILD_LOADING
    }

    setupMessagesList()
  }

  /**
   * Fills the about list from the description and its items, then the two reference lists from the
   * header state.
   */
  private fun bindUserDetails(header: ProfileRefListViewState, description: DescriptionViewState) {
    binding.card.aboutList.bind(description)
    binding.card.aboutList.bindItems(header.aboutItems)
    binding.card.reflistFirst.bind(header.firstItems)
    binding.card.reflistSecond.bind(header.secondItems)
  }

  /**
   * The prompt is shown only when its status is VALIDATED; a null or unvalidated prompt hides the
   * view. A play request only asks profileViewModel for a link, tagged with the invitation's aboId
   * and "INVITATION_INBOX". Playback starts when the Success state is observed and updateAudioLink
   * passes the link on.
   */
  private fun bindElneTor(elneTor: ElneTorViewData?, elneTorMe: ElneTorViewData?) {
    if (elneTor?.status == ElneTorStatus.VALIDATED) {
      binding.card.elneTor.bind(elneTor, elneTorMe, true)
      binding.card.elneTor.findViewById<ElneTorPlayerView>(R.id.audio_prompt_player_view)
        .setListener(object : ElneTorPlayerView.PlayRequestListener {
          override fun onPlayRequested(audioId: String) {
            profileViewModel.getLink(audioId, invitation.aboId, "INVITATION_INBOX")
          }
        })
      // The view's own listener opens the audio record choices dialog.
      binding.card.elneTor.setListener { showAudioRecordDialog() }
    } else {
      binding.card.elneTor.hide()
    }
  }

  /**
   * The display events are reported on every call, so each emitted card reports them again for
   * active video or audio badges.
   */
  private fun bindBadges(beldeRex: BeldeRexViewState) {
    binding.card.beldeRex.bind(beldeRex)
    if (beldeRex.videoActivated) {
      appTracker.reportEvent("BadgeCall", "profile_badgevideo_display", null)
    }
    if (beldeRex.audioActivated) {
      appTracker.reportEvent("BadgeCall", "profile_badgeaudio_display", null)
    }
  }

  private fun showErrorState() {
    binding.flipper.displayedChild = CARD_ERROR
  }

  /**
   * The snackbar is anchored to the audio prompt view, and the player is stopped so it does not
   * wait on a link that will not come.
   */
  private fun showErrorSnackbar() {
    val ERROR_MSG = getString(R.string.audio_prompt_error)
    val snackbar = Snackbar.make(
      binding.card.elneTor,
      ERROR_MSG,
      Snackbar.LENGTH_LONG
    )
    snackbar.applyDefaultStyle().show()
    binding.card.elneTor.findViewById<ElneTorPlayerView>(R.id.audio_prompt_player_view).stop()
  }

  private fun updateAudioLink(link: String) {
    binding.card.elneTor.findViewById<ElneTorPlayerView>(R.id.audio_prompt_player_view).setAudioLink(link)
  }

  /**
   * Builds the header's picture list with the main picture first, followed by the member's
   * pictures. For example, three member pictures give a list of four. A missing main picture id
   * becomes an empty string.
   */
  private fun bindProfileHeader(
    header: ProfileFullHeaderViewState,
    pictures: ProfilePicturesViewState,
    lastConnection: LastConnectionViewState
  ) {
    val newPictures = ArrayList<ProfilePictureViewState>()
    val profilePicture = ProfilePictureViewState(header.mainPictureId.orEmpty(), header.mainPicture)
    newPictures += profilePicture
    newPictures += pictures.pictures

    val updatePictures = ProfilePicturesViewState(
      aboId = pictures.aboId,
      pictures = newPictures,
      placeholder = pictures.placeholder
    )

    binding.card.profileHeaderView.setPicturesViewState(updatePictures)
    binding.card.profileHeaderView.setHeaderViewState(header, lastConnection, false)
    // Tapping the verified icon opens the onboarding dialog with the main picture, shown under a
    // fixed tag on the child manager.
    binding.card.profileHeaderView.setBrameDorIconOnClickListener {
      BrameDorOnboardingContainerFragment.newInstance(header.mainPicture)
        .show(childFragmentManager, "ONBOARDING_VERIFIED_PROFILE_DIALOG_FRAGMENT")
    }
  }

  /**
   * Binds the sections shared by both card variants. bindPhotos receives the member pictures
   * without the main picture that bindProfileHeader adds.
   */
  private fun bindCardContent(memberCard: MemberCardViewState) {
    binding.card.apply {
      garteVex.bind(memberCard.garteVex)
      similarities.bind(memberCard.similarities)
      announce.bind(memberCard.announce)
    }

    bindProfileHeader(
      header = memberCard.header,
      pictures = memberCard.pictures,
      lastConnection = memberCard.lastConnection
    )

    bindPhotos(memberCard.pictures)

    loadSpotifyFragment(memberCard.spotifyTrackId)

    bindUserDetails(memberCard.refLists, memberCard.description)

    bindBadges(memberCard.beldeRex)

    bindElneTor(memberCard.elneTor, memberCard.myElneTor)

    // The banner shows only for a premium user who is not verified. Premium and unverified shows
    // it; a non-premium user never sees it. With no brameDor data the dialog gets an empty picture
    // link.
    val isPremiumUser = memberCard.isPremiumUser
    val isVerified = memberCard.isVerified
    val isBannerVisible = isPremiumUser && !isVerified
    bindVerifiedBanner(isBannerVisible, memberCard.brameDor?.pictureLink ?: "")
  }

  /**
   * Replaces every item and refreshes the whole list, then marks the invitation thread read. This
   * happens on each card emission, so a reload marks it again.
   */
  private fun bindMessages(messages: List<MessageItem>) {
    messagesAdapter.setItems(messages)
    messagesAdapter.notifyDataSetChanged()
    sendMessageViewModel.markAsRead(
      invitation.threadId,
      invitation.header.id,
      invitation.aboId
    )
  }

  /**
   * The first up to four pictures go into the four image views and the unused views are hidden.
   * For example, 2 pictures fill views one and two and hide three and four, and 6 pictures fill
   * all four and ignore the last two.
   */
  private fun bindPhotos(photosViewState: ProfilePicturesViewState) {
    when (photosViewState.pictures.count()) {
      0 -> {
        binding.card.profilePhotoOneImageView.isVisible = false
        binding.card.profilePhotoTwoImageView.isVisible = false
        binding.card.profilePhotoThreeImageView.isVisible = false
        binding.card.profilePhotoFourImageView.isVisible = false
      }
      1 -> {
        loadFirstPhoto(photosViewState.pictures[0].url, photosViewState.placeholder)
        binding.card.profilePhotoTwoImageView.isVisible = false
        binding.card.profilePhotoThreeImageView.isVisible = false
        binding.card.profilePhotoFourImageView.isVisible = false
      }
      2 -> {
        loadFirstPhoto(photosViewState.pictures[0].url, photosViewState.placeholder)
        loadSecondPhoto(photosViewState.pictures[1].url, photosViewState.placeholder)
        binding.card.profilePhotoThreeImageView.isVisible = false
        binding.card.profilePhotoFourImageView.isVisible = false
      }
      3 -> {
        loadFirstPhoto(photosViewState.pictures[0].url, photosViewState.placeholder)
        loadSecondPhoto(photosViewState.pictures[1].url, photosViewState.placeholder)
        loadThirdPhoto(photosViewState.pictures[2].url, photosViewState.placeholder)
        binding.card.profilePhotoFourImageView.isVisible = false
      }
      else -> {
        loadFirstPhoto(photosViewState.pictures[0].url, photosViewState.placeholder)
        loadSecondPhoto(photosViewState.pictures[1].url, photosViewState.placeholder)
        loadThirdPhoto(photosViewState.pictures[2].url, photosViewState.placeholder)
        loadFourthPhoto(photosViewState.pictures[3].url, photosViewState.placeholder)
      }
    }
  }

  /**
   * The click listener is set even when the banner is hidden; it opens the same onboarding dialog
   * with the given image URL.
   */
  private fun bindVerifiedBanner(isVisible: Boolean, imageUrl: String) {
    binding.card.verifiedBanner.isVisible = isVisible
    binding.card.verifiedBanner.setOnClickListener {
      BrameDorOnboardingContainerFragment.newInstance(imageUrl)
        .show(childFragmentManager, "ONBOARDING_VERIFIED_PROFILE_DIALOG_FRAGMENT")
    }
  }

  /**
   * The bottom padding starts from the base invitation padding and grows by the harassment button
   * padding when the button is shown, so the card content is not covered by the taller reply
   * block.
   */
  private fun bindHarassmentCard(card: DorvaZaCard.Reply) {
    var paddingValue = resources.getDimensionPixelOffset(R.dimen.invitation_card_bottom_padding)

    // A harassed flag reports a display event, shows the button with the card's text, and sends
    // taps to an embedded web view. That web view opens the link stored under "safety_tips" in the
    // "link" remote config section.
    if (card.isHarassed) {
      appTracker.reportEvent(
        "Cyber_harassment",
        "Cyber_harassment_card_display",
        "harassed_user_invitation"
      )
      binding.cta.ctaReplyBlock.harassmentButton.text = card.harassmentButtonText
      binding.cta.ctaReplyBlock.harassmentButton.isVisible = true
      paddingValue += resources.getDimensionPixelOffset(R.dimen.harassment_button_padding)

      // The intent is built once at bind time, so the link is read from remote config when the
      // card is bound, not when the button is tapped.
      val safetyTipsIntent = EmbeddedWebViewActivity.buildIntent(
        requireContext(),
        resources.getString(R.string.safety_tips_title),
        remoteConfig.get("link")
          .getString("safety_tips")
      )

      binding.cta.ctaReplyBlock.harassmentButton.setOnClickListener {
        appTracker.reportEvent(
          "Cyber_harassment",
          "Cyber_harassment_card_cta_tap",
          "harassed_user_invitation"
        )
        startActivity(safetyTipsIntent)
      }
    } else {
      binding.cta.ctaReplyBlock.harassmentButton.isVisible = false
    }

    // Reply goes to the current listener; the open button uses the shared listener that opens the
    // invitation's thread.
    binding.cta.ctaReplyBlock.replyButton.setOnClickListener { listener?.onReply() }
    binding.cta.ctaReplyBlock.openButton.setOnClickListener(onOpenClickListener)
    bindCardContent(card.memberCard)
    bindMessages(card.messagesList)
    // Padding is applied after the content is bound. The call-to-action flipper switches to the
    // reply block before the main flipper reveals the content.
    binding.card.layout.setPadding(0, 0, 0, paddingValue)
    binding.cta.ctaFlipper.displayedChild = CARD_CONTENT
    binding.flipper.displayedChild = CHILD_CONTENT
  }

  /**
   * Adds the track fragment only when none with the tag exists, so a restored or rebound card
   * keeps the existing child and leaves the container's visibility unchanged. With no existing
   * child and a null track id the container is hidden. commit is asynchronous, so the child is
   * attached after this method returns.
   */
  private fun loadSpotifyFragment(audioLink: String?) {
    val existingFragment = childFragmentManager.findFragmentByTag(
      SPOTIFY_FRAGMENT_TAG
    )
    if (existingFragment == null) {
      if (audioLink != null) {
        binding.card.spotifyContainer.visibility = View.VISIBLE
        val args = SpotifyTrackFragment.newArguments(audioLink)
        childFragmentManager
          .beginTransaction()
          .add(R.id.spotify_fragment_container, SpotifyTrackFragment::class.java, args, SPOTIFY_FRAGMENT_TAG)
          .commit()
      } else {
        binding.card.spotifyContainer.visibility = View.GONE
      }
    }
  }

  /**
   * Shows the subscribe block on the call-to-action flipper; its button and banner both forward to
   * the listener's onRetry. The card padding uses the subscribe block size instead of the reply
   * padding.
   */
  private fun bindModerationCard(card: DorvaZaCard.Subscribe) {
    binding.cta.ctaFlipper.displayedChild = CARD_EMPTY
    binding.cta.ctaSubscribeBlock.subscribeButton.setOnClickListener(retryClickListener)
    binding.cta.ctaSubscribeBlock.subscribeBanner.setOnClickListener(retryClickListener)
    binding.cta.ctaSubscribeBlock.subscribeText.text = card.subscribeText
    binding.cta.ctaSubscribeBlock.openButton.setOnClickListener(onOpenClickListener)
    bindCardContent(card.memberCard)
    bindMessages(card.messagesList)
    binding.card.layout.setPadding(
      0,
      0,
      0,
      resources.getDimensionPixelOffset(R.dimen.subscribe_block_padding)
    )
    binding.flipper.displayedChild = CHILD_CONTENT
  }

  /**
   * Maps each message type key to a renderer, with a text provider as the registry's fallback. The
   * "super_message_with_pictures" type uses the picture provider only when the
   * "super_message_photos" flag is exactly true; false or null fall back to a text slot provider.
   */
  private fun setupMessagesList() {
    val providers = MessageProviderRegistry(TextHelperProvider())
    providers.register("text", TextHelperProvider())
    providers.register("moderation_warning", TextHelperProvider())
    providers.register("giphy", ChatMessage(requireContext().getString(R.string.giphy_api_key)))
    providers.register("spotify", SpotifyMessageProvider(appTracker, router))
    providers.register("super_message", TextSlotProvider())
    if (remoteConfig.get("feature-flip").getBoolean("super_message_photos") == true) {
      providers.register("super_message_with_pictures", GalbeZaPicturesProvider(appTracker))
    } else {
      providers.register("super_message_with_pictures", TextSlotProvider())
    }
    // Photo taps inside messages are reported through trackPhotoTap.
    messagesAdapter = MessageListAdapter(providers) { trackPhotoTap() }

    // Each message gets bottom spacing from the message_spacing dimension through the item
    // decoration.
    val bottomPadding = resources.getDimensionPixelOffset(R.dimen.message_spacing)
    val space = MessageSpacingDecoration(bottomPadding)
    binding.card.recyclerView.apply {
      adapter = messagesAdapter
      layoutManager = LinearLayoutManager(context)
      itemAnimator = DefaultItemAnimator()
      addItemDecoration(space)
    }
  }

  /**
   * Requests the card for the invitation's aboId and header; the result arrives only through
   * invitationViewModel.liveData.
   */
  private fun loadInvitation() {
    invitationViewModel.loadInvitationCard(invitation.aboId, invitation.header)
  }

  /**
   * Each photo loader enqueues an asynchronous Coil request into one fixed image view and shows
   * the placeholder until it loads. The returned Disposable is not kept by bindPhotos, so the
   * request is never cancelled from here.
   */
  private fun loadFourthPhoto(url: String, placeholder: Int): Disposable {
    val imageLoader = binding.card.profilePhotoFourImageView.context.imageLoader
    val request: ImageRequest = ImageRequest.Builder(binding.card.profilePhotoFourImageView.context)
      .data(url)
      .target(binding.card.profilePhotoFourImageView)
      .placeholder(placeholder)
      .build()
    return imageLoader.enqueue(request)
  }

  private fun loadFirstPhoto(url: String, placeholder: Int): Disposable {
    val imageLoader = binding.card.profilePhotoOneImageView.context.imageLoader
    val request: ImageRequest = ImageRequest.Builder(binding.card.profilePhotoOneImageView.context)
      .data(url)
      .target(binding.card.profilePhotoOneImageView)
      .placeholder(placeholder)
      .build()
    return imageLoader.enqueue(request)
  }

  private fun loadThirdPhoto(url: String, placeholder: Int): Disposable {
    val imageLoader = binding.card.profilePhotoThreeImageView.context.imageLoader
    val request: ImageRequest = ImageRequest.Builder(binding.card.profilePhotoThreeImageView.context)
      .data(url)
      .target(binding.card.profilePhotoThreeImageView)
      .placeholder(placeholder)
      .build()
    return imageLoader.enqueue(request)
  }

  private fun loadSecondPhoto(url: String, placeholder: Int): Disposable {
    val imageLoader = binding.card.profilePhotoTwoImageView.context.imageLoader
    val request: ImageRequest = ImageRequest.Builder(binding.card.profilePhotoTwoImageView.context)
      .data(url)
      .target(binding.card.profilePhotoTwoImageView)
      .placeholder(placeholder)
      .build()
    return imageLoader.enqueue(request)
  }

  /**
   * Reports a tap on a photo inside a message of the invitation.
   */
  private fun trackPhotoTap() {
    appTracker.reportEvent(
      "GalbeZa",
      "InvitationPhoto_Tap",
      "Photo"
    )
  }

  /**
   * The dialog is shown on the parent fragment manager, not this fragment's children, under a
   * fixed tag.
   */
  private fun showAudioRecordDialog() {
    LorviLixDialogFragment().show(
      parentFragmentManager,
      "audio-record-choices-dialog"
    )
  }

  /**
   * CHILD_LOADING and CHILD_CONTENT index the children of the main flipper. CARD_CONTENT and
   * CARD_EMPTY index the call-to-action flipper: the reply block and the subscribe block.
   */
  companion object {
    const val CHILD_LOADING = 0
    const val CHILD_CONTENT = 1

    const val CARD_CONTENT = 0
    const val CARD_EMPTY = 1
    const val CARD_ERROR = 2

    /**
     * Key shared by createArguments and the lazy invitation lookup; both must use the same value.
     */
    const val ARG_INVITATION = "PROFILE_INVITATION"

    /**
     * Tag used to find an existing track child fragment, so only one is added per child fragment
     * manager.
     */
    const val SPOTIFY_FRAGMENT_TAG = "TAG.PROFILE_INVITATION_SPOTIFY_FRAGMENT"

    /**
     * Fragment arguments builder to instantiate from external caller.
     *
     * @return full arguments used by the fragment.
     */
    fun createArguments(invitation: SolleLioListState.FirstInvitation): Bundle =
      bundleOf(ARG_INVITATION to invitation)
  }
}
