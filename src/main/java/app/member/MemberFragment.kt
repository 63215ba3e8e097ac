/*
 * Shows one member's full profile inside a ViewFlipper that switches between loading, content,
 * error and empty children. onAttach reads the arguments built by createArgs, onCreate records a
 * visit and an optional display event, and onStart asks MemberViewModel to load the member each
 * time the fragment starts. The view model's state goes to bindProfile, which hands parts of
 * MemberViewData to many bind helpers, or to bindHeader for a disabled member, or to the error
 * view. A second LiveData from AudioLinkViewModel returns the playable link that the audio player
 * asked for, and a MemberFragmentListener receives load, scroll, interaction and error callbacks.
 */
package app.member

import app.affinity.breaker.AffinityBreakerViewState
import affinity.AffinityDialogFragment
import android.animation.LayoutTransition
import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import audio.link.AudioLinkState
import audio.link.AudioLinkViewModel
import app.lorvilix.LorviLixDialogFragment
import profile.badges.BeldeRexViewState
import app.fragment.HashBindingFragment
import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest
import com.google.android.material.snackbar.Snackbar
import remoteconfig.RemoteConfigProvider
import app.profile.connection.LastConnectionViewState
import databinding.FragmentMemberBinding
import gartevex.GarteVexViewState
import design.extensions.applyCompactStyle
import display.MemberDisplayState
import app.coroutines.DispatcherProvider
import app.profile.picture.ProfilePicturesViewState
import app.profile.picture.ProfilePictureViewState
import profile.header.format.ProfileFullHeaderViewState
import image.enqueueAvatar
import interactions.InteractionsViewModel
import app.solranex.MemberState
import app.solranex.MemberViewData
import app.navigation.AppRouter
import description.DescriptionViewState
import app.audio.prompt.ElneTorViewData
import audio.prompt.ElneTorStatus
import profile.reflist.ProfileRefListViewState
import app.similarities.SimilaritiesViewState
import app.evberex.VoiceCallListener
import spotify.track.SpotifyTrackFragment
import profilefull.ProfileFragmentFactory
import priravan.ThematicAnnouncesViewState
import app.tracker.EventTracker
import bramedor.ui.BrameDorOnboardingContainerFragment
import java.util.ArrayList
import kotlin.math.max

/**
 * The dependencies come in through the constructor rather than a no-argument one, so the system
 * can only create or recreate this fragment through a FragmentFactory that supplies them.
 * viewModelFactory is a function, so each view model delegate below asks it for a factory lazily,
 * on first access.
 */
class MemberFragment(private val appTracker: EventTracker,
                     private val router : AppRouter,
                     private val remoteConfig: RemoteConfigProvider,
                     private val executorFactory: DispatcherProvider,
                     private val viewModelFactory: () -> ViewModelProvider.Factory
) : HashBindingFragment<FragmentMemberBinding>(FragmentMemberBinding::inflate) {

    /**
     * Its state LiveData is observed in onViewCreated, and load is called from loadMember.
     */
    private val memberViewModel by viewModels<MemberViewModel>(factoryProducer = viewModelFactory)

    /**
     * getLink is called when the audio player asks for a link, and the result returns through
     * liveData to applyAudioLink or showPlayerError.
     */
    private val audioViewModel by viewModels<AudioLinkViewModel>(factoryProducer = viewModelFactory)

    private val interactionsViewModel by viewModels<InteractionsViewModel>(factoryProducer = viewModelFactory)

    /**
     * Set in onAttach from the arguments. It keys the visit, the gallery result channel and every
     * load, so it must be present before onCreate and onStart run.
     */
    private lateinit var aboId: String
    private lateinit var origin: String
    /**
     * Starts true, but onAttach overwrites it with the argument, and createArgs defaults that
     * argument to false.
     */
    private var rateVisit = true
    private var visitOrigin: String? = null
    /**
     * Only forwarded to the gallery intent. Its initial 1 applies only when the argument key is
     * absent, since createArgs defaults it to 0.
     */
    private var interactions = 1
    private var trackingDisplayCategory: String? = null
    private var trackingDisplayAction: String? = null

    private var headerZoomDisplay: Boolean = true
    private var headerCard: Boolean = false
    /**
     * Holds the last MemberViewData bound by either bindProfile or bindHeader.
     */
    private var profile: MemberViewData? = null
    private var listener: MemberFragmentListener? = null
    /**
     * Builds up across loads: bindProfile copies it and replaces only the id, nickname and gender,
     * keeping every other field from the previous value.
     */
    private var displayState: MemberDisplayState = MemberDisplayState()

    companion object {
        const val TAG = "MemberFragment"
        const val ARG_ABO_ID = "aboId"
        const val ARG_ORIGIN = "origin"
        const val ARG_VISIT_ORIGIN = "visitOrigin"
        const val ARG_RATE_VISIT = "rateVisit"
        const val ARG_INTERACTIONS = "interactions"
        const val ARG_TRACKING_DISPLAY_CATEGORY = "trackingDisplayCategory"
        const val ARG_TRACKING_DISPLAY_ACTION = "trackingDisplayAction"
        const val ARG_HEADER_ZOOM_DISPLAY = "headerZoomDisplay"
        const val ARG_HEADER_CARD = "headerCard"
        const val PROFILE_FULL_MEMBER_PREFIX = "profile-full-member-"
        const val GALLERY_LAST_POSITION_KEY = "PROFILE_GALLERY.RESULT_EXTRA.LAST_POSITION_KEY"
        const val TAG_PROFILE_SPOTIFY_FRAGMENT = "TAG.PROFILE_SPOTIFY_FRAGMENT"

        // ViewFlipper children
        const val LOADING_CHILD = 0
        // These indices must match the order of the children inside flipperRoot in the layout,
        // because the show*View helpers select children by position.
        const val CONTENT_CHILD = 1
        const val ERROR_CHILD = 2
        const val EMPTY_CHILD = 3

        // rateVisit and interactions may be null. Bundle getters return their default value for a
        // key stored with a null value, so in onAttach a null behaves like an absent argument.
        fun createArgs(aboId: String,
                       origin: String,
                       headerCard: Boolean = false,
                       headerZoomDisplay: Boolean = true,
                       rateVisit: Boolean? = false,
                       visitOrigin: String? = null,
                       interactions: Int? = 0,
                       trackingDisplayCategory: String? = null,
                       trackingDisplayAction: String? = null
        ) = bundleOf(
            ARG_ABO_ID to aboId,
            ARG_ORIGIN to origin,
            ARG_HEADER_CARD to headerCard,
            ARG_HEADER_ZOOM_DISPLAY to headerZoomDisplay,
            ARG_RATE_VISIT to rateVisit,
            ARG_VISIT_ORIGIN to visitOrigin,
            ARG_INTERACTIONS to interactions,
            ARG_TRACKING_DISPLAY_CATEGORY to trackingDisplayCategory,
            ARG_TRACKING_DISPLAY_ACTION to trackingDisplayAction
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // When arguments is null nothing is assigned and aboId stays uninitialised.
        // headerZoomDisplay and headerCard are read without a default, so a missing key gives
        // false, even though headerZoomDisplay starts as true.
        arguments?.let { args ->
            aboId =  args.getString(ARG_ABO_ID) ?: throw IllegalArgumentException("aboId cannot be null")
            // A null origin falls back to "PFP". That value then reaches the visit call, the
            // affinity dialog, the audio link request and the gallery intent.
            origin = args.getString(ARG_ORIGIN) ?: "PFP"
            rateVisit = args.getBoolean(ARG_RATE_VISIT, rateVisit)
            visitOrigin = args.getString(ARG_VISIT_ORIGIN)
            interactions = args.getInt(ARG_INTERACTIONS, interactions)
            trackingDisplayCategory = args.getString(ARG_TRACKING_DISPLAY_CATEGORY)
            trackingDisplayAction = args.getString(ARG_TRACKING_DISPLAY_ACTION)
            headerZoomDisplay = args.getBoolean(ARG_HEADER_ZOOM_DISPLAY)
            headerCard = args.getBoolean(ARG_HEADER_CARD)
        }

        // Restores the slider position returned by the gallery screen
        parentFragmentManager.setFragmentResultListener("$PROFILE_FULL_MEMBER_PREFIX$aboId", this) { _, bundle ->
            bundle.getInt(GALLERY_LAST_POSITION_KEY, -1).takeIf { it != -1 }?.let { lastPositionKey ->
                val position = max(0, lastPositionKey - 1)
                binding!!.memberContent.profileHeader.setEvbeRexPosition(position)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory must be set before super.onCreate, because that call restores child
        // fragments such as the Spotify player, and the factory is what builds them. Building it
        // calls requireContext(), which works here because onAttach has already run.
        childFragmentManager.setFragmentFactory(ProfileFragmentFactory(context = requireContext(), router = router, remoteConfig = remoteConfig, appTracker = appTracker, executorFactory = executorFactory, audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager, resources = resources))

        super.onCreate(savedInstanceState)

        // This runs in onCreate, not onStart, so the visit is sent once per fragment instance and
        // not on every reload. The visit origin falls back to origin when none was given.
        if (rateVisit) {
            interactionsViewModel.sendVisit(aboId, visitOrigin ?: origin)
        }

        // The event is reported only when both the category and the action arguments are present.
        if (trackingDisplayCategory != null && trackingDisplayAction != null) {
            appTracker.reportEvent(trackingDisplayCategory!!, trackingDisplayAction!!)
        }
    }

    override fun onPause() {
        // Stops the audio prompt whenever the fragment leaves the foreground.
        binding!!.memberContent.elneTor.stopPlayback()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // The load runs on every start, including a return from the gallery activity, so every
        // bind helper can run several times on one view.
        loadMember()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with (binding!!) {
            // This assumes the container already has a LayoutTransition. Enabling CHANGING also
            // animates size changes of the container as sections are shown or hidden, not only the
            // adding and removing of children.
            memberContent.container.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            // Retry runs the same path as onStart, switching back to the loading child first.
            spacer.retryButton.setOnClickListener { loadMember() }
            memberContent.scrollView.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { nestedScrollView, _, _, _, _ ->
                    listener?.onScrollChanged(nestedScrollView)
                }
            )
        }

        // Observing through viewLifecycleOwner ties the observer to the view, so a recreated view
        // gets the current state delivered again.
        memberViewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is MemberState.Member -> bindProfile(state.memberViewData)
                is MemberState.MemberDisabled -> bindHeader(state.memberViewData)
                is MemberState.Empty -> showErrorAndNotify()
            }
        }

        // A Success link goes into the player, NoLink shows a snackbar and stops playback, and
        // Completed is ignored.
        audioViewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is AudioLinkState.Success -> applyAudioLink(state.link)
                is AudioLinkState.NoLink -> showPlayerError()
                is AudioLinkState.Completed -> Unit
            }
        }
    }

    /**
     * The tracking helpers below each send a fixed category, action and label, called from the
     * slider, premium, gallery and common-points listeners.
     */
    private fun trackRightButtonSliderTap() {
        appTracker.reportEvent("SeeMore", "Tap", "Right_Button_Slider")
    }

    private fun trackRightSliderTap() {
        appTracker.reportEvent("SeeMore", "Tap", "Right_Slider")
    }

    private fun trackLeftSliderTap() {
        appTracker.reportEvent("SeeMore", "Tap", "Left_Gallery_Slider")
    }

    private fun trackPremiumTap() {
        appTracker.reportEvent("Premium", "Tap", "Profile")
    }

    private fun trackCommonPointsTap() {
        appTracker.reportEvent("SeeMore", "Tap", "CommonPoints_ProfileFull")
    }

    private fun trackGalleryTap() {
        appTracker.reportEvent("SeeMore", "Tap", "Gallery")
    }

    /**
     * This is only called from bindProfile when origin is "AFFINITY". In every other case the
     * breaker keeps its layout default.
     */
    private fun bindAffinities(r: AffinityBreakerViewState) {
        when (r) {
            is AffinityBreakerViewState.Content -> {
                with (binding!!.memberContent.breakerAffinities) {
                    root.visibility = View.VISIBLE
                    root.setOnClickListener {
                        // The dialog is shown on the parent's manager and is keyed by this
                        // fragment's argument aboId, not by the loaded profile's id.
                        AffinityDialogFragment.newInstance(aboId, origin).show(parentFragmentManager, "affinity")
                    }

                    // Each avatar (the viewer first, then the member) gets its own request, with
                    // the placeholder set on the builder and also passed to enqueueAvatar.
                    val meImageView = breakerAffinityAvatars.identicalAnswerMeImageView
                    val meImageLoader = Coil.imageLoader(meImageView.context)
                    val meRequest = ImageRequest.Builder(meImageView.context)
                        .data(r.viewData.memberMePicture)
                        .target(meImageView)
                    meRequest.placeholder(r.viewData.memberMePlaceholder)
                    enqueueAvatar(meRequest, r.viewData.memberMePlaceholder, meImageLoader)

                    val otherImageView = breakerAffinityAvatars.identicalAnswerOtherImageView
                    val otherImageLoader = Coil.imageLoader(otherImageView.context)
                    val otherRequest = ImageRequest.Builder(otherImageView.context)
                        .data(r.viewData.memberOtherPicture)
                        .target(otherImageView)
                    otherRequest.placeholder(r.viewData.memberOtherPlaceholder)
                    enqueueAvatar(otherRequest, r.viewData.memberOtherPlaceholder, otherImageLoader)
                }
            }

            AffinityBreakerViewState.AffinityBreakerEmpty -> {
                binding!!.memberContent.breakerAffinities.root.visibility = View.GONE
            }
        }
    }

    private fun bindElneTor(audioData: ElneTorViewData?, audioMeData: ElneTorViewData?) {
        // The player is shown only for a VALIDATED prompt. A null audioData or any other status
        // hides it, whatever the viewer's own prompt is.
        if (audioData?.status == ElneTorStatus.VALIDATED) {
            with(binding!!.memberContent) {
                elneTor.bind(audioData, audioMeData, true)
                // The player gives back only an audio id. The link request goes through
                // audioViewModel, and the answer comes back asynchronously through the liveData
                // observer set in onViewCreated.
                elneTor.setPlayerPromptAudioViewListener { audioId ->
                    audioViewModel.getLink(audioId, aboId, origin)
                }
                // This listener opens the LorviLix dialog on the parent fragment manager.
                elneTor.setListener {
                    showLorviLix()
                }
            }
        } else {
            binding!!.memberContent.elneTor.hide()
        }
    }

    private fun bindGallery(header: ProfileFullHeaderViewState, gallery: ProfilePicturesViewState, lastConnection: LastConnectionViewState) {
        // The slider list puts the header's main picture first and the gallery pictures after it.
        // For example, two gallery pictures give a slider of three, and a null main picture id
        // becomes an empty string.
        val tags = gallery.aboId
        val pictures = ArrayList<ProfilePictureViewState>()
        pictures.add(ProfilePictureViewState(header.mainPictureId ?: "", header.mainPicture))
        pictures.addAll(gallery.picturesList)
        val memberHeader = ProfilePicturesViewState(
            tags,
            pictures,
            gallery.placeholder
        )

        // The callbacks map as follows: onStart is the right button tap, onStepStarted opens the
        // gallery, onStepCompleted is a right swipe and onStepFailed is a left swipe. Each one
        // tracks its event and reports a user interaction to the listener.
        binding!!.memberContent.profileHeader.setPicturesViewState(memberHeader, object : VoiceCallListener {

            override fun onStart() {
                trackRightButtonSliderTap()
                listener?.onUserInteraction()
            }

            override fun onStepStarted(position: Int) {
                trackGalleryTap()
                with(listener) {
                    this?.onUserInteraction(
                        )
                }
                // The gallery gets the position that was tapped and the per-member request key.
                // Its answer comes back to the fragment result listener registered in onAttach.
                binding!!.memberContent.profileHeader.context.startActivity(router.displayNavigation.createProfileGalleryIntent(gallery.aboId, position, "$PROFILE_FULL_MEMBER_PREFIX$aboId", origin, interactions))
            }

            override fun onStepCompleted(position: Int) {
                trackRightSliderTap()
                listener?.onUserInteraction(
                   )
            }

            override fun onStepFailed(position: Int) {
                trackLeftSliderTap()
                listener?.onUserInteraction(
                    )
            }
        })

        // The zoom and card flags come straight from the arguments, not from the loaded profile.
        binding!!.memberContent.profileHeader.setHeaderViewState(header, lastConnection, headerZoomDisplay, headerCard)

        binding!!.memberContent.profileHeader.setBrameDorIconOnClickListener {
            BrameDorOnboardingContainerFragment.newInstance(header.mainPicture ?: "")
                .show(childFragmentManager, "ONBOARDING_VERIFIED_PROFILE_DIALOG_FRAGMENT")
        }
    }

    /**
     * The content child is switched in first, so the sections are bound while visible. The
     * listener is notified last, after every section has been bound, and receives the updated
     * displayState.
     */
    private fun bindProfile(profile: MemberViewData) {
        showContentView()
        this@MemberFragment.profile = profile

        // This local aboId hides the field and comes from the loaded data. It is only used to
        // update displayState.
        val aboId = profile.basicSolraNexViewData.aboId
        val nickname = profile.basicSolraNexViewData.nickname
        val isMale = profile.basicSolraNexViewData.isMale

        displayState = displayState.copy(
            aboId = aboId,
            nickname = nickname,
            isMemberMale = isMale
        )

        bindPremiumClick(profile.paymentProductName)
        bindGallery(profile.profileFullHeaderViewState, profile.picturesViewState, profile.lastConnection)
        bindInfoBar(profile.garteVexViewState)
        bindProfilePhotos(profile.picturesViewState)
        bindVerifiedBanner(
            profile.isProfileVerified,
            profile.isMeProfileVerified,
            profile.profileMeMainPicture?.pictureUrl
        )
        bindTags(profile.thematicAnnouncesViewState)
        // A null description is passed on as is. The three reference lists fill the about, daily
        // and interests sections.
        bindDetails(profile.descriptionViewState, profile.profileRefListViewState)
        bindBadges(profile.beldeRexViewState)
        bindElneTor(profile.elneTorViewData, profile.elneTorMeViewData)
        bindSimilarities(profile.similaritiesViewState)
        bindSpotifyPlayer(profile.spotifyTrackId)

        if (origin == "AFFINITY") {
            bindAffinities(profile.affinitiesViewState)
        }

        listener?.onMemberLoaded(profile, displayState)
    }

    private fun bindDetails(descriptionViewState: DescriptionViewState?, refList: ProfileRefListViewState) {
        with (binding!!.memberContent) {
            description.setEssayData(descriptionViewState)
            description.setRefList(refList.about)
            daily.setRefList(refList.daily)
            myInterests.setRefList(refList.myInterests)
        }
    }

    /**
     * The two display events fire on every bind, so each reload in onStart reports them again.
     */
    private fun bindBadges(beldeRex: BeldeRexViewState) {
        binding!!.memberContent.beldeRex.bindState(beldeRex)
        if (beldeRex.videoActivated) {
            appTracker.reportEvent("BadgeCall", "profile_badgevideo_display", null)
        }
        if (beldeRex.audioActivated) {
            appTracker.reportEvent("BadgeCall", "profile_badgeaudio_display", null)
        }
    }

    /**
     * Used for a disabled member. The listener learns of the disabled state before the empty child
     * is shown, and onDisabledViewShown runs only after the texts, image and button are set.
     */
    private fun bindHeader(memberMenu: MemberViewData) {
        listener?.onMemberDisabled()

        showEmptyView()
        profile = memberMenu

        val title = memberMenu.disabledTitle
        val content = memberMenu.disabledDescription
        val imagePlaceholder = memberMenu.disabledPlaceHolder

        with(binding!!.title) {
            this.titleText.text = title
            this.descriptionText.text = content
            this.placeholderImage.setImageResource(imagePlaceholder)
            this.actionButton.setOnClickListener {
                listener?.onDisabledActionClick()
            }
        }

        listener?.onDisabledViewShown(
            )
    }

    private fun bindInfoBar(garteVex: GarteVexViewState) {
        binding!!.memberContent.garteVex.render(garteVex)
    }

    /**
     * The tap is always tracked, but navigation to the product screen happens only when the URL is
     * not null.
     */
    private fun bindPremiumClick(premiumProfileUrl: String?) {
        binding!!.memberContent.profileHeader.setPremiumImageClickListener {
            trackPremiumTap()
            if (premiumProfileUrl != null) {
                startActivity(router.productNavigation.product(premiumProfileUrl, "1098"))
            }
        }
    }

    /**
     * There are four fixed photo slots filled from the gallery list, which excludes the main
     * picture. With two pictures, slots one and two load and slots three and four are hidden. With
     * five or more, only the first four are used.
     */
    private fun bindProfilePhotos(profilePhotos: ProfilePicturesViewState) {
        when (profilePhotos.picturesList.size) {
            0 -> {
                binding!!.memberContent.profilePhotoOneImageView.visibility = View.GONE
                binding!!.memberContent.profilePhotoTwoImageView.visibility = View.GONE
                binding!!.memberContent.profilePhotoThreeImageView.visibility = View.GONE
                binding!!.memberContent.profilePhotoFourImageView.visibility = View.GONE
            }

            1 -> {
                loadPhotoOne(profilePhotos.picturesList[0].pictureUrl, profilePhotos.placeholder)
                binding!!.memberContent.profilePhotoTwoImageView.visibility = View.GONE
                binding!!.memberContent.profilePhotoThreeImageView.visibility = View.GONE
                binding!!.memberContent.profilePhotoFourImageView.visibility = View.GONE
            }

            2 -> {
                loadPhotoOne(profilePhotos.picturesList[0].pictureUrl, profilePhotos.placeholder)
                loadPhotoTwo(profilePhotos.picturesList[1].pictureUrl, profilePhotos.placeholder)
                binding!!.memberContent.profilePhotoThreeImageView.visibility = View.GONE
                binding!!.memberContent.profilePhotoFourImageView.visibility = View.GONE
            }

            3 -> {
                loadPhotoOne(profilePhotos.picturesList[0].pictureUrl, profilePhotos.placeholder)
                loadPhotoTwo(profilePhotos.picturesList[1].pictureUrl, profilePhotos.placeholder)
                loadPhotoThree(profilePhotos.picturesList[2].pictureUrl, profilePhotos.placeholder)
                binding!!.memberContent.profilePhotoFourImageView.visibility = View.GONE
            }

            else -> {
                loadPhotoOne(profilePhotos.picturesList[0].pictureUrl, profilePhotos.placeholder)
                loadPhotoTwo(profilePhotos.picturesList[1].pictureUrl, profilePhotos.placeholder)
                loadPhotoThree(profilePhotos.picturesList[2].pictureUrl, profilePhotos.placeholder)
                loadPhotoFour(profilePhotos.picturesList[3].pictureUrl, profilePhotos.placeholder)
            }
        }
    }

    /**
     * The banner is visible only when the member is verified and the viewer is not: true and false
     * show it, and every other combination hides it. The click opens onboarding with the viewer's
     * photo, or an empty string if there is none.
     */
    private fun bindVerifiedBanner(isProfileVerified: Boolean, isMemberProfileVerified: Boolean, memberPhoto: String?) {
        with(binding!!.memberContent.profileVerifiedBanner) {
            visibility = if (isProfileVerified && !isMemberProfileVerified) View.VISIBLE else View.GONE
        }

        binding!!.memberContent.profileVerifiedBanner.setOnClickListener {
            BrameDorOnboardingContainerFragment.newInstance(memberPhoto ?: "")
                .show(childFragmentManager, "ONBOARDING_VERIFIED_PROFILE_DIALOG_FRAGMENT")
        }
    }

    /**
     * Renders and shows the announcements only when the list has entries, and hides the view
     * otherwise.
     */
    private fun bindTags(thematicAnnouncement: ThematicAnnouncesViewState) {
        if (thematicAnnouncement.thematicAnnounces.isNotEmpty()) {
            binding!!.memberContent.thematicAnnouncements.render(thematicAnnouncement)
            binding!!.memberContent.thematicAnnouncements.visibility = View.VISIBLE
        } else {
            binding!!.memberContent.thematicAnnouncements.visibility = View.GONE
        }
    }

    /**
     * An empty list hides the section. Otherwise it renders, and a tap tracks the common-points
     * event and reports an interaction.
     */
    private fun bindSimilarities(s: SimilaritiesViewState) {
        if (s.memberSimilarities.isNotEmpty()) {
            binding!!.memberContent.similarities.render(s)
            binding!!.memberContent.similarities.setSimilaritiesListener {
                trackCommonPointsTap()
                listener?.onUserInteraction()
            }
        } else {
            binding!!.memberContent.similarities.visibility = View.GONE
        }
    }

    private fun bindSpotifyPlayer(spotifyTrackId: String?) {
        // The player is added only once. If a fragment with this tag already exists, from an
        // earlier load or restored state, nothing changes, even if the track id differs. The
        // fragment is created from its class with the bundle from newInstance, so it goes through
        // the factory set in onCreate.
        if (childFragmentManager.findFragmentByTag(TAG_PROFILE_SPOTIFY_FRAGMENT) == null) {
            if (spotifyTrackId != null) {
                childFragmentManager.beginTransaction()
                    .replace(
                        R.id.spotifyPlayer,
                        SpotifyTrackFragment::class.java,
                        SpotifyTrackFragment.newInstance(spotifyTrackId),
                        TAG_PROFILE_SPOTIFY_FRAGMENT
                    )
                    .commit()
            } else {
                // Without a track id and without an existing player, the container is hidden.
                binding!!.memberContent.spotifyPlayer.visibility = View.GONE
            }
        }
    }

    /**
     * Used for the Empty state: the error child is shown before the listener's onError runs.
     */
    private fun showErrorAndNotify() {
        showErrorView()
        listener?.onError()
    }

    /**
     * The snackbar is anchored on the player view. Playback is stopped so the player does not stay
     * in a playing state without a link.
     */
    private fun showPlayerError() {
        val snackbar = Snackbar
            .make(binding!!.memberContent.elneTor, getString(R.string.play_perfect_date_audio_error), Snackbar.LENGTH_LONG)
        snackbar.applyCompactStyle().show()
        binding!!.memberContent.elneTor.stopPlayback()
    }

    private fun applyAudioLink(audioLink: String) {
        binding!!.memberContent.elneTor.setAudioLink(audioLink)
    }

    /**
     * Switching to the loading child before the request makes every load, including a retry, start
     * from the spinner until the state observer replaces it.
     */
    private fun loadMember() {
        showLoadingView()
        memberViewModel.load(aboId)
    }

    /**
     * The loadPhoto helpers are identical except for their target slot. Each enqueues a Coil
     * request on that view's own image loader, with crop used as the placeholder resource.
     */
    private fun loadPhotoFour(photoUri: String?, crop: Int): Disposable {
        val imageView = binding!!.memberContent.profilePhotoFourImageView
        return Coil.imageLoader(imageView.context)
            .enqueue(ImageRequest.Builder(imageView.context)
                .data(photoUri).target(imageView)
                .apply { placeholder(crop) }.build())
    }

    private fun loadPhotoOne(photoUri: String?, crop: Int): Disposable {
        val imageView = binding!!.memberContent.profilePhotoOneImageView
        return Coil.imageLoader(imageView.context)
            .enqueue(ImageRequest.Builder(imageView.context)
                .data(photoUri).target(imageView)
                .apply { placeholder(crop) }.build())
    }

    private fun loadPhotoThree(photoUri: String?, crop: Int): Disposable {
        val imageView = binding!!.memberContent.profilePhotoThreeImageView
        return Coil.imageLoader(imageView.context)
            .enqueue(ImageRequest.Builder(imageView.context)
                .data(photoUri).target(imageView)
                .apply { placeholder(crop) }.build())
    }

    private fun loadPhotoTwo(photoUri: String?, crop: Int): Disposable {
        val imageView = binding!!.memberContent.profilePhotoTwoImageView
        return Coil.imageLoader(imageView.context)
            .enqueue(ImageRequest.Builder(imageView.context)
                .data(photoUri).target(imageView)
                .apply { placeholder(crop) }.build())
    }

    private fun showLorviLix() {
        LorviLixDialogFragment()
            .show(parentFragmentManager, "audio-record-choices-dialog")
    }

    /**
     * Every callback uses a safe call, so events that happen before a listener is set are dropped.
     */
    fun setMemberListener(memberListener: MemberFragmentListener) {
        this.listener = memberListener
    }

    /**
     * The show*View helpers change displayedChild only when a different child is showing, so
     * calling one that is already current does nothing.
     */
    private fun showErrorView() {
        if (binding!!.flipperRoot.displayedChild != ERROR_CHILD) {
            binding!!.flipperRoot.displayedChild = ERROR_CHILD
        }
    }

    private fun showEmptyView() {
        if (binding!!.flipperRoot.displayedChild != EMPTY_CHILD) {
            binding!!.flipperRoot.displayedChild = EMPTY_CHILD
        }
    }

    private fun showLoadingView() {
        if (binding!!.flipperRoot.displayedChild != LOADING_CHILD) {
            binding!!.flipperRoot.displayedChild = LOADING_CHILD
        }
    }

    private fun showContentView() {
        if (binding!!.flipperRoot.displayedChild != CONTENT_CHILD) {
            binding!!.flipperRoot.displayedChild = CONTENT_CHILD
        }
    }

}
