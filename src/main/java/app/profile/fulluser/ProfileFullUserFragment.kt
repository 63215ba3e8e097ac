/*
 * Shows a full user profile and switches a view flipper between its loading, content and error
 * children as states arrive from a view model shared with the parent fragment. Each onStart calls
 * reloadProfile, which shows the loading child and asks that view model to load. A Profile state
 * then goes to renderProfile, which fills the header, photo slots, carousel, details, badges and
 * audio prompt player, and adds a Spotify track child fragment if none is there yet. A play
 * request from the audio prompt player asks an activity-scoped view model for a link, and the link
 * or its failure comes back through that model's live data. A fragment result under RESULT_KEY
 * sets the header position from the gallery's last position.
 */
package app.profile.fulluser

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest
import com.google.android.material.snackbar.Snackbar
import net.jalvivia.android.common.profile.audio.prompt.player.ElneTorPlayerView
import net.jalvivia.android.user.profile.databinding.FragmentProfileUserBinding
import app.audio.prompt.ElneTorViewData
import audio.prompt.ElneTorStatus2
import profile.badges.BeldeRexViewState
import app.profile.picture.ProfilePictureViewState
import app.profile.picture.ProfilePicturesViewState
import priravan.ThematicAnnouncesViewState
import design.extensions.applyCompactStyle
import app.tracker.EventTracker
import app.coroutines.DispatcherProvider
import app.fragment.HashBindingFragment
import app.evberex.VoiceCallListener
import profile.header.format.ProfileFullHeaderViewState
import profile.fullview.ProfileFullUserViewModel as ProfileFullViewModel
import profile.fullview.ProfileFullViewState
import profilefull.GetProfileFullUserViewModel
import profilefull.ProfileFragmentFactory
import profilefull.R
import audio.link.AudioLinkViewModel
import audio.link.AudioLinkState
import bramedor.ui.BrameDorOnboardingContainerFragment
import spotify.track.SpotifyTrackFragment
import app.navigation.AppRouter
import remoteconfig.RemoteConfigProvider
import kotlin.math.max

/**
 * The constructor takes arguments, so Android cannot recreate this fragment with default
 * no-argument instantiation; it must be built by a FragmentFactory that supplies the tracker,
 * router, remote config, dispatcher provider and view model factory.
 */
class ProfileFullUserFragment(
    appTracker: EventTracker,
    router: AppRouter,
    remoteConfig: RemoteConfigProvider,
    executorFactory: DispatcherProvider,
    viewModelFactory: () -> ViewModelProvider.Factory
) : HashBindingFragment<FragmentProfileUserBinding>(FragmentProfileUserBinding::inflate) {

    /**
     * Holds the view model last passed to renderProfile, and is null until the first Profile state
     * is rendered.
     */
    private var profile: ProfileFullViewModel? = null
    private val tracker = appTracker
    private val router = router
    private val remoteConfig = remoteConfig
    private val executorFactory = executorFactory

    /**
     * Scoped to the parent fragment, so this instance is shared with the parent and outlives this
     * fragment's view; requireParentFragment throws if this fragment is not hosted inside another
     * fragment.
     */
    private val profileViewModel: GetProfileFullUserViewModel by viewModels(
        { requireParentFragment() },
        factoryProducer = viewModelFactory
    )

    /**
     * Scoped to the activity, so every fragment in the same activity that asks for it gets the
     * same instance and the same live data.
     */
    private val elneTorViewModel: AudioLinkViewModel by viewModels(
        { requireActivity() },
        factoryProducer = viewModelFactory
    )

    companion object {
        const val RESULT_KEY = "profile-full-user"
        const val LAST_POSITION_KEY = "PROFILE_GALLERY.RESULT_EXTRA.LAST_POSITION_KEY"
        const val SPOTIFY_FRAGMENT_TAG = "TAG.PROFILE_SPOTIFY_FRAGMENT"

        // These are child indices of viewFlipper, so they must match the order of its children in
        // the layout.
        const val VIEW_LOADING = 0
        const val VIEW_CONTENT = 1
        const val VIEW_ERROR = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory must be set before super.onCreate, because super.onCreate restores saved
        // child fragments and would otherwise create them without their constructor arguments.
        childFragmentManager.fragmentFactory = ProfileFragmentFactory(
            requireContext(),
            remoteConfig,
            tracker,
            requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager,
            resources,
            executorFactory,
            router
        )
        super.onCreate(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is tied to this fragment's lifecycle and receives results only while the
        // fragment is started. A missing key reads as -1 and is ignored; otherwise one is
        // subtracted and the result is clamped to zero, so 3 becomes 2 and 0 stays 0.
        parentFragmentManager.setFragmentResultListener(RESULT_KEY, this) { _: String, bundle: Bundle ->
            val position = bundle.getInt(LAST_POSITION_KEY, -1)

            if (position != -1) {
                binding.profileFullContent.profileHeader.setEvbeRexPosition(max(0, position - 1))
            }
        }
    }

    override fun onPause() {
        // Playback is stopped before the fragment pauses so that prompt audio does not keep
        // playing while the screen is not in the foreground.
        binding.profileFullContent.profileElneTor.stopPlayback()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // Reloading on every start refreshes the profile after returning from another screen, and
        // the loading child is shown again each time.
        reloadProfile()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick)
        binding.retryButton.setOnClickListener(this::onRetryClick)
        // Observers use viewLifecycleOwner, so they are removed when the view is destroyed, and a
        // recreated view gets the latest stored state again when it observes.
        profileViewModel.liveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is ProfileFullViewState.Profile -> renderProfile(it.viewModel)
                is ProfileFullViewState.Failure -> showError()
            }
        })
        // Completed is ignored; only Success and NoLink change the player or show a message.
        elneTorViewModel.liveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is AudioLinkState.Success -> updateAudioLink(it.link)
                is AudioLinkState.NoLink -> showErrorSnackbar()
                is AudioLinkState.Completed -> Unit
            }
        })
    }

    fun closeProfile() {
        tracker.reportEvent(category = "SeeLess", action = "Tap", label = "ProfileSwipe_ProfileFull")
        // The event is reported before navigating back; activity is passed as it stands and may be
        // null if the fragment is no longer attached.
        router.navigateBack(activity)
    }

    private fun onNavigationClick(v: View) {
        closeProfile()
    }

    private fun onRetryClick(v: View) {
        reloadProfile()
    }

    fun reloadProfile() {
        // The loading child is shown first and stays until the profile observer receives a Profile
        // or Failure state.
        showLoading()
        profileViewModel.loadProfile()
    }

    fun showLoading() {
        // Each show method writes displayedChild only when it differs from the current child, so
        // repeated calls leave the flipper untouched.
        if (binding.viewFlipper.displayedChild != VIEW_LOADING) {
            binding.viewFlipper.displayedChild = VIEW_LOADING
        }
    }

    fun showContent() {
        if (binding.viewFlipper.displayedChild != VIEW_CONTENT) {
            binding.viewFlipper.displayedChild = VIEW_CONTENT
        }
    }

    fun showError() {
        if (binding.viewFlipper.displayedChild != VIEW_ERROR) {
            binding.viewFlipper.displayedChild = VIEW_ERROR
        }
    }

    /**
     * The four photo loaders differ only in the image view they target. Each one enqueues a Coil
     * request with the given placeholder and returns the request's Disposable, which renderPhotos
     * does not keep.
     */
    fun loadPhotoOne(src: String?, placeHolder: Int): Disposable {
        val imageLoader = Coil.imageLoader(binding.profileFullContent.profilePhotoOneImageView.context)
        val request = ImageRequest.Builder(binding.profileFullContent.profilePhotoOneImageView.context)
            .data(src)
            .target(binding.profileFullContent.profilePhotoOneImageView)
            .placeholder(placeHolder)
            .build()
        return imageLoader.enqueue(request)
    }
    fun loadPhotoTwo(src: String?, placeHolder: Int): Disposable {
        val imageLoader = Coil.imageLoader(binding.profileFullContent.profilePhotoTwoImageView.context)
        val request = ImageRequest.Builder(binding.profileFullContent.profilePhotoTwoImageView.context)
            .data(src)
            .target(binding.profileFullContent.profilePhotoTwoImageView)
            .placeholder(placeHolder)
            .build()
        return imageLoader.enqueue(request)
    }

    fun loadPhotoThree(src: String?, placeHolder: Int): Disposable {
        val imageLoader = Coil.imageLoader(binding.profileFullContent.profilePhotoThreeImageView.context)
        val request = ImageRequest.Builder(binding.profileFullContent.profilePhotoThreeImageView.context)
            .data(src)
            .target(binding.profileFullContent.profilePhotoThreeImageView)
            .placeholder(placeHolder)
            .build()
        return imageLoader.enqueue(request)
    }

    fun loadPhotoFour(src: String?, placeHolder: Int): Disposable {
        val imageLoader = Coil.imageLoader(binding.profileFullContent.profilePhotoFourImageView.context)
        val request = ImageRequest.Builder(binding.profileFullContent.profilePhotoFourImageView.context)
            .data(src)
            .target(binding.profileFullContent.profilePhotoFourImageView)
            .placeholder(placeHolder)
            .build()
        return imageLoader.enqueue(request)
    }

    fun renderProfile(profileViewModel: ProfileFullViewModel) {
        // The content child is shown before any section is filled, so the user sees the sections
        // being populated in this order.
        showContent()
        profile = profileViewModel
        renderHeader(
            profileViewModel.profileFullHeaderViewState,
            profileViewModel.profileFullPicturesViewState
        )
        binding.profileFullContent.profileGarteVex.render(profileViewModel.garteVexViewState)
        renderPhotos(profileViewModel.profileFullPicturesViewState)
        renderCarousel(profileViewModel.thematicAnnouncesViewState)
        renderDetails(profileViewModel)
        renderBadges(profileViewModel.beldeRexViewState)
        renderElneTor(profileViewModel.elneTorViewData)

        // The tag check keeps a later Profile state, such as one from the reload in onStart, from
        // adding a second Spotify fragment. Nothing is added when spotifyTrackId is null.
        if (childFragmentManager.findFragmentByTag(SPOTIFY_FRAGMENT_TAG) == null) {
            profileViewModel.spotifyTrackId?.let { trackId ->
                childFragmentManager.beginTransaction()
                    .replace(
                        R.id.profileSpotifyContainer,
                        SpotifyTrackFragment::class.java,
                        SpotifyTrackFragment.newInstance(trackId),
                        SPOTIFY_FRAGMENT_TAG
                    )
                    .commit()
            }
        }
    }

    fun renderHeader(
        headerViewState: ProfileFullHeaderViewState,
        picturesViewState: ProfilePicturesViewState
    ) {
        val header = binding.profileFullContent.profileHeader
        header.setHeaderViewState(headerViewState)

        // The click handler captures this render's headerViewState, and a null main picture is
        // passed on as an empty string.
        binding.profileFullContent.profileHeader.setBrameDorIconOnClickListener {
            BrameDorOnboardingContainerFragment.newInstance(headerViewState.mainPicture ?: "")
                .show(childFragmentManager, BrameDorOnboardingContainerFragment.DIALOG_TAG)
        }

        // The strip has one more entry than picturesList because the main picture is put at index
        // 0, so a list of three pictures gives a strip of four. A null mainPictureId becomes an
        // empty string.
        val picturesStrip = ArrayList<ProfilePictureViewState>().apply {
            // Add main picture at the first index
            add(
                ProfilePictureViewState(
                    headerViewState.mainPictureId ?: "",
                    headerViewState.mainPicture
                )
            )
            addAll(picturesViewState.picturesList)
        }

        // Each listener callback reports a SeeMore tap event with its own label, and only
        // onStepStarted also opens the gallery.
        binding.profileFullContent.profileHeader.setPicturesViewState(
            ProfilePicturesViewState(
                aboId = picturesViewState.aboId,
                picturesList = picturesStrip,
                placeholder = picturesViewState.placeholder
            ),
            object : VoiceCallListener {
                override fun onStart() {
                    tracker.reportEvent(
                        category = "SeeMore",
                        action = "Tap",
                        label = "Right_Button_Slider"
                    )
                }

                override fun onStepStarted(position: Int) {
                    tracker.reportEvent(
                        category = "SeeMore",
                        action = "Tap",
                        label = "Gallery"
                    )
                    // The gallery is opened with startActivity on the header view's context, with
                    // profile id "me", the position given to the callback, RESULT_KEY as title and
                    // request code 1.
                    binding.profileFullContent.profileHeader.context.startActivity(
                        router.displayNavigation.createProfileGalleryIntent(
                            profileId = "me", position = position, title = RESULT_KEY, requestCode = 1
                        )
                    )
                }

                override fun onStepCompleted(position: Int) {
                    tracker.reportEvent(
                        category = "SeeMore",
                        action = "Tap",
                        label = "Right_Slider"
                    )
                }

                override fun onStepFailed(position: Int) {
                    tracker.reportEvent(
                        category = "SeeMore",
                        action = "Tap",
                        label = "Left_Gallery_Slider"
                    )
                }
            })

    }

    /**
     * At most four photos are shown, in list order, and any past the fourth are ignored. Slots
     * beyond the list size are hidden. All slots are made visible first, so a slot hidden by an
     * earlier render with fewer photos is shown again when it is loaded.
     */
    fun renderPhotos(picturesViewState: ProfilePicturesViewState) {
        binding.profileFullContent.profilePhotoOneImageView.visibility = View.VISIBLE
        binding.profileFullContent.profilePhotoTwoImageView.visibility = View.VISIBLE
        binding.profileFullContent.profilePhotoThreeImageView.visibility = View.VISIBLE
        binding.profileFullContent.profilePhotoFourImageView.visibility = View.VISIBLE
        // Each branch reads only the indices below the size it matched, so no index is read past
        // the end of the list.
        when (picturesViewState.picturesList.size) {
            0 -> {
                binding.profileFullContent.profilePhotoOneImageView.visibility = View.GONE
                binding.profileFullContent.profilePhotoTwoImageView.visibility = View.GONE
                binding.profileFullContent.profilePhotoThreeImageView.visibility = View.GONE
                binding.profileFullContent.profilePhotoFourImageView.visibility = View.GONE
            }
            1 -> {
                loadPhotoOne(
                    picturesViewState.picturesList[0].pictureUrl,
                    picturesViewState.placeholder
                )
                binding.profileFullContent.profilePhotoTwoImageView.visibility = View.GONE
                binding.profileFullContent.profilePhotoThreeImageView.visibility = View.GONE
                binding.profileFullContent.profilePhotoFourImageView.visibility = View.GONE
            }
            2 -> {
                loadPhotoOne(
                    picturesViewState.picturesList[0].pictureUrl,
                    picturesViewState.placeholder
                )
                loadPhotoTwo(
                    picturesViewState.picturesList[1].pictureUrl,
                    picturesViewState.placeholder
                )
                binding.profileFullContent.profilePhotoThreeImageView.visibility = View.GONE
                binding.profileFullContent.profilePhotoFourImageView.visibility = View.GONE
            }
            3 -> {
                loadPhotoOne(
                    picturesViewState.picturesList[0].pictureUrl,
                    picturesViewState.placeholder
                )
                loadPhotoTwo(
                    picturesViewState.picturesList[1].pictureUrl,
                    picturesViewState.placeholder
                )
                loadPhotoThree(
                    picturesViewState.picturesList[2].pictureUrl,
                    picturesViewState.placeholder
                )
                binding.profileFullContent.profilePhotoFourImageView.visibility = View.GONE
            }
            else ->  {
                loadPhotoOne(
                    picturesViewState.picturesList[0].pictureUrl,
                    picturesViewState.placeholder
                )
                loadPhotoTwo(
                    picturesViewState.picturesList[1].pictureUrl,
                    picturesViewState.placeholder
                )
                loadPhotoThree(
                    picturesViewState.picturesList[2].pictureUrl,
                    picturesViewState.placeholder
                )
                loadPhotoFour(
                    picturesViewState.picturesList[3].pictureUrl,
                    picturesViewState.placeholder
                )
            }
        }
    }

    fun renderDetails(profileViewModel: ProfileFullViewModel) {
        // The description view gets both the essay data and the about list, and the daily and
        // myInterests lists go to the two other ref views.
        binding.profileFullContent.profileDescription.setEssayData(profileViewModel.profileFullDescriptionViewState)
        binding.profileFullContent.profileDescription.setRefList(profileViewModel.profileRefListViewState.about)
        binding.profileFullContent.profilePersonalRefs.setRefList(profileViewModel.profileRefListViewState.daily)
        binding.profileFullContent.profileLookingForRefs.setRefList(profileViewModel.profileRefListViewState.myInterests)
    }

    fun renderCarousel(thematicAnnouncesViewState: ThematicAnnouncesViewState) {
        // An empty announce list sets the carousel to GONE instead of rendering it.
        if (thematicAnnouncesViewState.thematicAnnounces.isNotEmpty()) {
            binding.profileFullContent.profileThematicAnnounces.render(thematicAnnouncesViewState)
        } else {
            binding.profileFullContent.profileThematicAnnounces.visibility = View.GONE
        }
    }

    fun renderBadges(beldeRexViewState: BeldeRexViewState) {
        // The badge view is bound before any events are reported. Each call with a flag set
        // reports that display event again, so a profile rendered again after a reload reports it
        // again.
        binding.profileFullContent.profileBeldeRex.bindState(beldeRexViewState)

        if (beldeRexViewState.videoActivated) {
            tracker.reportEvent(category = "BadgeCall", action = "profile_badgevideo_display", label = null)
        }

        if (beldeRexViewState.audioActivated) {
            tracker.reportEvent(category = "BadgeCall", action = "profile_badgeaudio_display", label = null)
        }
    }

    fun renderElneTor(elneTorViewData: ElneTorViewData?) {
        // The safe call makes a null elneTorViewData compare unequal to IN_PROCESS. In the
        // in-process branch only the progress state is shown and no play request listener is set.
        if (elneTorViewData?.status == ElneTorStatus2.IN_PROCESS) {
            binding.profileFullContent.profileElneTor.showInProcess()
        } else {
            // A null elneTorViewData skips the in-process branch and is passed to bind as
            // null.
            binding.profileFullContent.profileElneTor.bind(
                elneTorViewData,
                null,
                false
            )
            binding.profileFullContent.profileElneTor
                .setPlayerPromptAudioViewListener(object : ElneTorPlayerView.PlayRequestListener {
                    // The id given by the player is sent as the download URL. The result comes
                    // back through elneTorViewModel.liveData and reaches updateAudioLink or
                    // showErrorSnackbar.
                    override fun onPlayRequested(id: String) {
                        elneTorViewModel.getLink(
                            audioId = id
                        )
                    }
                })
        }
    }

    /**
     * This does the same as showError.
     */
    fun onLoadFailed() {
        showError()
    }

    fun showErrorSnackbar() {
        // The snackbar is anchored on the audio prompt player. After it is shown, that player's
        // playback is stopped.
        val snackbar = Snackbar.make(
            binding.profileFullContent.profileElneTor,
            getString(R.string.audio_prompt_link_error),
            Snackbar.LENGTH_LONG
        )
        snackbar.applyCompactStyle().show()
        binding.profileFullContent.profileElneTor
            .stopPlayback()
    }

    fun updateAudioLink(link: String) {
        // This is reached from the Success state of elneTorViewModel. The link goes straight to
        // the player that made the play request.
        binding.profileFullContent.profileElneTor
            .setAudioLink(link)
    }
}
