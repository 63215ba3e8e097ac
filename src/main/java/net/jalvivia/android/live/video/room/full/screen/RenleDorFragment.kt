/*
 * Runs the full-screen view of a live video room. While the fragment is started it binds to
 * RenleDorService. Once connected, it feeds the service's participant state into a list adapter
 * and routes the service's room events to dialogs. Taps and dialog callbacks pass through the
 * fragment to the session controller, the tracker and the view models, and each listed child
 * dialog gets this fragment as its listener when it attaches. The room ends either through
 * closeRoom, which leaves the room and finishes the activity, or through minimize or a profile
 * tap, which set resultSet and finish with a result intent. Camera and mic choices live in
 * cameraEnabled and micEnabled across pause and resume and are pushed back into the service on
 * connect and resume.
 */
package net.jalvivia.android.live.video.room.full.screen

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.Point
import android.media.AudioManager
import android.os.Bundle
import android.os.IBinder
import android.view.Gravity
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import net.jalvivia.android.live.video.room.service.RenleDorService
import java.time.Clock
import java.time.Instant
import app.videoroom.moderation.VideoRoomModerationMenuDialogFragment
import app.videoroom.moderation.ModerationMenuListener
import app.fragment.HashBindingFragment
import databinding.RenleDorBinding
import video.room.moderator.VideoRoomModeratorDialogFragment
import cylara.onboarding.VideoRoomOnboardingLayerDialog
import cylara.onboarding.OnboardingListener
import onboarding.VideoRoomOnboardingState
import app.coachmark.BasicCoachmark
import app.coachmark.Coachmark
import app.tracker.EventTracker
import app.videoroom.participant.VideoRoomModeratorViewData
import app.videoroom.participant.ParticipantsState
import flow.care.SolraNexOrigin
import flow.care.SolraNexViewData
import flow.care.SolraNexDialogFragment
import coachmark.LikeCoachmarkStore
import app.coachmark2.CoachmarkModeratorState
import videoroom.participant.MemberListener
import videoroom.participant.MemberMeListener
import videoroom.participant.VideoRoomParticipantsAdapter as RenleDorParticipantsAdapter
import live.audio.analytics.CylaRaPopinListener
import video.room.ban.VideoRoomBanLayerDialog
import live.store.LiveStore
import app.videoroom.error.VideoRoomErrorLayerDialog
import app.video.chat.RoomChatListener
import chat.VideoRoomChatFragment
import app.videoroom.layer.VideoRoomFullLayerDialog
import app.likenotification.LikeNotificationViewModel
import app.live.block.LiveRoomsBlockViewModel
import blockresult.BlockResult
import interactions.InteractionsViewModel
import outcome.MessageBuilder as InteractionResult
import app.game.steps.RoomFilter
import hp0.VideoRoomChatTrackViewModel
import live.room.track.VideoRoomTrackUserActionViewModel
import design.extensions.applyDefaultStyle

/**
 * Needs the bundle from newArguments as its arguments before publicRoomId, privateRoomId or
 * roomTitle is read. All five view models come from the supplied factory.
 */
class RenleDorFragment(
    private val appTracker: EventTracker,
    private val videoRoomOnboardingState: VideoRoomOnboardingState,
    private val clock: Clock,
    private val liveStore: LiveStore,
    private val coachmarkLikeNotificationState: LikeCoachmarkStore,
    private val coachmarkModeratorState: CoachmarkModeratorState,
    private val viewModelFactory: () -> ViewModelProvider.Factory
) : HashBindingFragment<RenleDorBinding>(RenleDorBinding::inflate),
    MemberListener,
    MemberMeListener,
    ModerationMenuListener,
    CylaRaPopinListener,
    OnboardingListener,
    RoomChatListener {

    /**
     * Read on first use and then cached. A missing arguments bundle or key throws
     * IllegalAccessException at that point, so tracking calls and the service connection fail if
     * the arguments were never set.
     */
    private val publicRoomId by lazy {
        arguments?.getString(ARG_PUBLIC_ROOM_ID_KEY)
            ?: throw IllegalAccessException("publicRoomId must not be null")
    }
    /**
     * Used only when the service connects, as the argument to initializeRenleDor.
     */
    private val privateRoomId by lazy {
        arguments?.getString(ARG_PRIVATE_ROOM_ID_KEY)
            ?: throw IllegalAccessException("privateRoomId must not be null")
    }
    /**
     * Shown as the room title, passed to the chat fragment and sent back in the minimize and
     * profile result intents.
     */
    private val roomTitle by lazy {
        arguments?.getString(ARG_ROOM_TITLE_KEY)
            ?: throw IllegalAccessException("roomTitle must not be null")
    }

    /**
     * Each view model is scoped to this fragment and created, with a factory from
     * viewModelFactory, the first time it is accessed.
     */
    private val roomsViewModel by viewModels<VideoRoomTrackUserActionViewModel> { viewModelFactory() }
    private val chatViewModel by viewModels<VideoRoomChatTrackViewModel> { viewModelFactory() }
    private val profileViewModel by viewModels<InteractionsViewModel> { viewModelFactory() }
    private val coachmarkViewModel by viewModels<LikeNotificationViewModel> { viewModelFactory() }
    private val aboViewModel by viewModels<LiveRoomsBlockViewModel> { viewModelFactory() }

    /**
     * Computed from the icon's screen position on first use and then cached, so a later move of
     * the icon is not reflected in either anchor.
     */
    private val moderatorAnchor: Point by lazy { computeModeratorAnchor() }
    private val chatAnchor: Point by lazy { computeChatAnchor() }
    /**
     * Set from the binder on connect and cleared only by onServiceDisconnected. Every use goes
     * through ?., so calls made while it is null do nothing.
     */
    private var service: RenleDorService? = null
    /**
     * Guards bindService and unbindService so that each bind in onStart is paired with one unbind
     * in onStop.
     */
    private var serviceBound = false
    /**
     * Tracking actions for the next camera or mic tap, taken from the latest onMeVideoChanged and
     * onMeSpeakerChanged. While null, a tap sends no event.
     */
    private var videoClickTrackingAction: String? = null
    private var audioClickTrackingAction: String? = null
    /**
     * True once the fragment finishes through minimize or a profile tap. It keeps exitRoom from
     * stopping the service and from setting its own result, keeps onPause from recording the
     * flags, and is what onPause passes to setCameraPublishing.
     */
    private var resultSet: Boolean = false

    /**
     * Null until first recorded. Every read compares with true, so null counts as off.
     */
    private var cameraEnabled: Boolean? = null
    private var micEnabled: Boolean? = null

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The cast assumes the service returns its LocalBinder; any other binder throws
            // ClassCastException here.
            val binder = service as RenleDorService.LocalBinder
            this@RenleDorFragment.service = binder.getService()

            // The adapter has to be set before the participants observer below fires, because
            // renderParticipants casts recyclerView.adapter to RenleDorParticipantsAdapter
            // without a null check.
            bindParticipantsAdapter()

            // Both observers are tied to the view lifecycle, so they end when the view is
            // destroyed as well as when unbindRoomService removes them.
            this@RenleDorFragment.service?.events?.observe(viewLifecycleOwner) { onRoomEvent(it) }
            this@RenleDorFragment.service?.roomState?.observe(viewLifecycleOwner) { state ->
                if (state is ParticipantsState.Success) {
                    renderParticipants(state)
                }
            }
            // Initializes the room first, then restores the saved camera and mic choice. With no
            // recorded choice, both go in as false.
            this@RenleDorFragment.service?.initializeRenleDor(privateRoomId)
            this@RenleDorFragment.service?.setPublishing(micEnabled == true, cameraEnabled == true)
            this@RenleDorFragment.service?.publishParticipants(false)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            this@RenleDorFragment.service = null
        }
    }

    /**
     * Last moderator passed to onModeratorChanged. A connected moderator triggers the online
     * popover only if it differs from this value.
     */
    private var currentModerator: VideoRoomModeratorViewData? = null

    private var coachmark: Coachmark? = null

    /**
     * Makes onMeBound wire the chat icon and the message observer once per fragment instance,
     * however often it is called.
     */
    private var chatBound = false

    /**
     * Mute and unmute requests both call the same toggle, so the outcome depends on the remote
     * audio state held by the session controller.
     */
    override fun onUnmuteRequested(sessionUserId: String) {
        service?.getSessionController()?.toggleRemoteAudio(sessionUserId)
    }

    /**
     * Leaves the room without the leave-tap event that the leave button and back press send.
     */
    override fun onDismiss() {
        closeRoom()
    }

    override fun onLeave() {
        closeRoom()
    }

    override fun onMeSpeakerChanged(selected: Boolean, contentDescription: String, clickTrackingAction: String) {
        if (binding.micButton.visibility != View.VISIBLE) {
            binding.micButton.visibility = View.VISIBLE
        }
        binding.micButton.isSelected = selected
        binding.micButton.contentDescription = contentDescription
        // Read by onMicPermissionClick as the event to send for the next mic tap.
        audioClickTrackingAction = clickTrackingAction
    }

    override fun onMeVideoChanged(selected: Boolean, contentDescription: String, clickTrackingAction: String) {
        if (binding.videoButton.visibility != View.VISIBLE) {
            binding.videoButton.visibility = View.VISIBLE
        }
        binding.videoButton.isSelected = selected
        binding.videoButton.contentDescription = contentDescription
        videoClickTrackingAction = clickTrackingAction
    }

    override fun onMeBound() {
        if (!chatBound) {
            chatBound = true
            binding.chatIcon.visibility = View.VISIBLE
            binding.chatIcon.setOnClickListener(::onChatIconClick)
            service?.observeNewMessage {
                // The dot appears only while the view exists and the chat icon is not selected.
                // closeChat selects the icon while the chat fragment is shown, so messages
                // arriving during chat show no dot.
                if (view != null && !binding.chatIcon.isSelected && binding.chatNotification.visibility != View.VISIBLE) {
                    binding.chatNotification.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onMuteRequested(sessionUserId: String) {
        service?.getSessionController()?.toggleRemoteAudio(sessionUserId)
    }

    /**
     * Opens the SolraNex dialog with the live-room origin. onFragmentAttached gives this dialog no
     * listener.
     */
    override fun onBlockRequested(solraNexViewData: SolraNexViewData) {
        SolraNexDialogFragment.newInstance(solraNexViewData, SolraNexOrigin.LIVE_ROOM)
            .show(childFragmentManager, REPORT_DIALOG_TAG)
    }

    override fun onReportRequested(aboId: String) {
        // Only a failure reaches the user, as a snackbar; success shows nothing here.
        aboViewModel.blockMemberContent(aboId) {
            if (it is BlockResult.Failure) {
                showNetworkErrorSnackbar()
            }
        }
    }

    override fun onLikeClicked(userId: String, sessionUserId: String) {
        // PaymentRequired and Error both show the general snackbar. Success narrows the remote
        // selection to this member through onUserBlocked.
        profileViewModel.addToFavorites(userId, "LIVEROOM") {
            when (it) {
                InteractionResult.PaymentRequired, InteractionResult.Error -> showGeneralErrorSnackbar()
                InteractionResult.Success -> onUserBlocked(sessionUserId)
            }
        }
    }

    override fun onMenuActionSelected(sessionUserId: String, solraNexViewData: SolraNexViewData) {
        appTracker.reportEvent(
            category = "CylaRa",
            action = "CylaRa_LiveRoomCamAccessMenu_tap",
            label = publicRoomId
        )
        // The menu is told whether this member is muted by me, which is false when no service is
        // bound. onFragmentAttached wires the menu's listener back to this fragment.
        childFragmentManager.beginTransaction()
            .add(
                VideoRoomModerationMenuDialogFragment.newInstance(
                    sessionUserId,
                    solraNexViewData,
                    publicRoomId,
                    service?.isMutedByMe(sessionUserId) == true
                ),
                "VideoRoomModerationMenuDialogFragment"
            ).commit()
    }

    private fun onUserBlocked(userId: String) {
        service?.selectOnlyRemoteMember(userId)
    }

    private fun onChatIconClick(view: View) {
        // The branch depends on whether a chat fragment is attached. With none, closeChat adds one
        // and pauses liveStore; with one, openChat removes it and unpauses liveStore.
        val chatFragment = childFragmentManager.findFragmentById(R.id.chat_fragment_container)

        if (chatFragment == null) {
            closeChat()
        } else {
            openChat()
        }
    }

    /**
     * Also the path onChatClosed takes when the chat fragment reports closing. It clears the
     * icon's selected state so the new-message dot can appear again.
     */
    private fun openChat() {
        chatViewModel.trackChatClick(publicRoomId, false)
        appTracker.reportEvent(
            category = "CylaRa",
            action = "CylaRa_LiveRoomChatOpen_Tap",
            label = publicRoomId
        )
        binding.chatIcon.isSelected = false

        childFragmentManager.findFragmentById(R.id.chat_fragment_container)?.let {
            childFragmentManager.beginTransaction()
                .remove(it)
                .commit()
        }
        liveStore.setPaused(false)
    }

    /**
     * Replaces any fragment in the chat container with a new chat fragment, selects the icon, and
     * hides the dot and any coachmark.
     */
    private fun closeChat() {
        appTracker.reportEvent(
            category = "CylaRa",
            action = "CylaRa_LiveRoomChatClose_Tap",
            label = publicRoomId
        )

        binding.chatIcon.isSelected = true

        coachmark?.dismiss()

        binding.chatNotification.visibility = View.GONE

        val transaction = childFragmentManager.beginTransaction()
        transaction
            .replace(
                R.id.chat_fragment_container,
                VideoRoomChatFragment::class.java,
                VideoRoomChatFragment.newInstance(publicRoomId, roomTitle),
                "VideoRoomChatFragment"
            ).commit()
        // autoOpenChat and shouldShowLikeCoachmark read this paused flag to tell whether the chat
        // fragment is showing.
        liveStore.setPaused(true)
        chatViewModel.trackChatClick(publicRoomId, true)
    }

    /**
     * Called from onViewCreated. If liveStore is still paused from an earlier closeChat, the chat
     * fragment is added again for the new view.
     */
    private fun autoOpenChat() {
        if (liveStore.isPaused) {
            closeChat()
        }
    }

    override fun onChatClosed() {
        openChat()
    }

    /**
     * Taps on the background and on the list both turn off all remote video.
     */
    private fun onRoomsCtaClick(view: View) {
        service?.disableAllRemoteVideo()
    }

    private fun onRecyclerViewClick(view: View) {
        service?.disableAllRemoteVideo()
    }

    private fun onLeaveClick(view: View) {
        trackLeaveTap()
        closeRoom()
    }

    private fun onMinimizeClick(view: View) {
        appTracker.reportEvent(
            category = "CylaRa",
            action = "CylaRa_Minimized_Tap",
            label = publicRoomId
        )

        // Set before finish so that onPause skips recording the flags and publishes the camera.
        // The result carries the room id and title under code 233.
        resultSet = true
        activity?.let {
            val result = Intent()
            result.putExtra(ARG_PUBLIC_ROOM_ID_KEY, publicRoomId)
            result.putExtra(ARG_ROOM_TITLE_KEY, roomTitle)
            it.setResult(233, result)
            it.finish()
        }
    }

    private fun onModeratorClick(moderator: VideoRoomModeratorViewData, view: View) {
        appTracker.reportEvent(
            category = "CylaRa",
            action = moderator.iconClickTrackingAction,
            label = publicRoomId
        )
        // Opening the moderator dialog also dismisses any coachmark, including the moderator
        // popover.
        VideoRoomModeratorDialogFragment.newInstance()
            .show(childFragmentManager, "VideoRoomModeratorDialogFragment")
        coachmark?.dismiss()
    }

    private fun onCameraPermissionClick(view: View) {
        // The tracking event comes from the last onMeVideoChanged. The camera toggle runs now if
        // the permission is already held; otherwise it runs after a grant in
        // onRequestPermissionsResult.
        videoClickTrackingAction?.let { action ->
            appTracker.reportEvent(
                category = "CylaRa",
                action = action,
                label = publicRoomId
            )
        }

        requestPermissionThen(Manifest.permission.CAMERA) { service?.toggleCamera() }
    }

    private fun onMicPermissionClick(view: View) {
        audioClickTrackingAction?.let { action ->
            appTracker.reportEvent(
                category = "CylaRa",
                action = action,
                label = publicRoomId
            )
        }
        requestPermissionThen(Manifest.permission.RECORD_AUDIO) { service?.toggleMicrophone() }
    }

    /**
     * Asks for one permission per request, always under PERMISSION_REQUEST_CODE. When a request is
     * needed, onGranted is not called here; the toggle happens in the result handler instead.
     */
    private fun requestPermissionThen(permission: String, onGranted: () -> Unit) {
        if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(permission), PERMISSION_REQUEST_CODE)
        } else {
            onGranted()
        }
    }

    override fun onMenuDismissed() {
        service?.disableAllRemoteVideo()
    }

    override fun onParticipantClicked(sessionUserId: String) {
        appTracker.reportEvent(
            category = "CylaRa",
            action = "CylaRa_Card_Tap",
            label = publicRoomId
        )
        // Selection is handled by the session controller; nothing in this fragment's UI changes
        // here.
        service?.getSessionController()?.onUserSelected(sessionUserId)
    }

    override fun onNameClicked(userId: String) {
        appTracker.reportEvent(
            category = "CylaRa",
            action = "CylaRa_ViewProfileCta_Tap",
            label = publicRoomId
        )
        // Stops remote video and participant rendering, then finishes with code 235, returning the
        // member id and the LIVEROOM origin along with the room id and title.
        service?.disableAllRemoteVideo()
        service?.roomState?.removeObservers(viewLifecycleOwner)
        resultSet = true
        activity?.let {
            val result = Intent()
            result.putExtra(ARG_PUBLIC_ROOM_ID_KEY, publicRoomId)
            result.putExtra(ARG_ROOM_TITLE_KEY, roomTitle)
            result.putExtra(ARG_ORIGIN_KEY, "LIVEROOM")
            result.putExtra(ARG_ABO_ID_KEY, userId)
            it.setResult(235, result)
            it.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the default back behavior while this fragment is alive: back sends a leave-tap
        // event and closes the room.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            trackLeaveTap()
            closeRoom()
        }
    }

    /**
     * Binds on every start and unbinds on every stop, so the connection and its observers exist
     * only while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        bindRoomService()
    }

    override fun onStop() {
        unbindRoomService()
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        // Any coachmark is dismissed on every pause.
        coachmark?.dismiss()
        if (resultSet.not()) {
            // The camera flag is filled from the local video stream (isCameraOn) and the mic flag
            // from the local audio (isMicrophoneOn). Both are skipped once a result is set, so
            // leaving through minimize or a profile tap keeps the earlier values.
            cameraEnabled = service?.isCameraOn() == true
            micEnabled = service?.isMicrophoneOn() == true
        }
        // Passes true only when the fragment is leaving through minimize or a profile tap.
        service?.setCameraPublishing(resultSet)

        // A null context or AudioManager skips the audio mode check entirely.
        val audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        val mode = audioManager?.mode
        if (mode != null) {
            // toggleLocalVideo is called only when the audio mode is MODE_IN_CALL at pause time. A
            // null context or AudioManager skips this step.
            if (AudioManager.MODE_IN_CALL == mode) {
                service?.toggleLocalVideo()
            }
        }
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Each returned permission is matched by index with grantResults. Permissions other
            // than camera and record-audio are ignored.
            permissions.forEachIndexed { index, permission ->
                val permissionGranted = grantResults[index] == PackageManager.PERMISSION_GRANTED
                if (permission == Manifest.permission.CAMERA) {
                    appTracker.reportEvent(
                        category = "CylaRa",
                        action = if (permissionGranted) {
                            "CylaRa_PopinCamAccessCtaOk_tap"
                        } else {
                            "CylaRa_PopinCamAccessCtaNok_tap"
                        },
                        label = publicRoomId
                    )
                    // A denied camera request sets cameraEnabled to false, whereas a denied mic
                    // request leaves micEnabled as it was.
                    cameraEnabled = permissionGranted
                    if (permissionGranted) {
                        service?.toggleCamera()
                    }
                } else if (permission == Manifest.permission.RECORD_AUDIO) {
                    appTracker.reportEvent(
                        category = "CylaRa",
                        action = if (permissionGranted) {
                            "CylaRa_PopinMicroAccessCtaOk_tap"
                        } else {
                            "CylaRa_PopinMicroAccessCtaNok_tap"
                        },
                        label = publicRoomId
                    )
                    if (permissionGranted) {
                        micEnabled = permissionGranted
                        service?.toggleMicrophone()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Until onServiceConnected has run, service is null and these calls do nothing;
        // onServiceConnected makes the same two calls itself.
        service?.setPublishing(micEnabled == true, cameraEnabled == true)
        service?.publishParticipants(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list stays hidden behind the loader until renderParticipants sees the camera on, or
        // until an error, full-room or ban dialog hides the loader.
        binding.recyclerView.visibility = View.GONE
        binding.loader.visibility = View.VISIBLE

        appTracker.reportEvent(
            category = "CylaRa",
            action = "CylaRa_LiveRoom_Display",
            label = publicRoomId
        )

        // Every child fragment attached after this point passes through onFragmentAttached, which
        // sets this fragment as the listener for the listed dialog types.
        childFragmentManager.addFragmentOnAttachListener { fm, f ->
            onFragmentAttached(fm, f)
        }
        // The like-coachmark logic runs whenever the view model invokes this action.
        coachmarkViewModel.pendingAction = { onCoachmarkShown() }
        binding.root.setOnClickListener(::onRoomsCtaClick)
        binding.recyclerView.setOnClickListener(::onRecyclerViewClick)
        binding.leaveButton.setOnClickListener(::onLeaveClick)
        binding.minimizeButton.setOnClickListener(::onMinimizeClick)
        initializeButtons()
        autoOpenChat()
    }

    private fun onCoachmarkShown() {
        // displayCount is compared with <= 3, with null counting as 0, and the count is
        // incremented before the coachmark is shown. A stored count of 3 therefore still passes.
        if (shouldShowLikeCoachmark()) {
            coachmarkLikeNotificationState.incrementDisplayCount()
            context?.let {
                val likeCoachmark = BasicCoachmark(
                    context = it,
                    textResId = R.string.video_room_like_coachmark,
                    gravity = Gravity.END,
                )
                // Kept in coachmark so that pause, chat opening and the moderator tap can dismiss
                // it, and so bindModeratorRow skips the moderator popover while it shows.
                coachmark = likeCoachmark
                likeCoachmark.show(
                    parentView = binding.root,
                    xOffset = chatAnchor.x,
                    yOffset = chatAnchor.y,
                    dismissAfterDelay = false
                )
                appTracker.reportEvent(
                    category = "CylaRa",
                    action = "CylaRa_LiveRoomCoachmarkNotifLike_Display",
                    label = publicRoomId
                )
            }
        }
    }

    // Shown only while the chat is closed and at most a few times
    private fun shouldShowLikeCoachmark(): Boolean =
        !liveStore.isPaused && (coachmarkLikeNotificationState.displayCount ?: 0) <= 3

    private fun initializeButtons() {
        binding.videoButton.setOnClickListener(::onCameraPermissionClick)
        binding.micButton.setOnClickListener(::onMicPermissionClick)
    }

    private fun bindParticipantsAdapter() {
        // Does nothing without a service. The adapter gets this fragment as both member listeners,
        // plus the service's session controller.
        service?.let {
            binding.recyclerView.adapter = RenleDorParticipantsAdapter(this, this, it.getSessionController())
        }
    }

    private fun bindRoomService() {
        // activity.let serves only as a null check. The serviceBound guard keeps a repeated
        // onStart from binding twice.
        activity.let {
            if (it != null && serviceBound.not()) {
                val serviceIntent = Intent(context, RenleDorService::class.java)
                // BIND_AUTO_CREATE creates the service if it is not running. A false return leaves
                // serviceBound false, so the next onStart tries again.
                if (it.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)) {
                    serviceBound = true
                } else {
                    timber.log.Timber.tag(TAG).w("Error: The requested service doesn't exist, or this client isn't allowed access to it.")
                }
            }
        }
    }

    /**
     * Returns whether the moderator popover should show, and records viewData as current either
     * way. A connected moderator shows the popover the first time it is seen (currentModerator is
     * null or different) if the online state allows; the same value seen again does not. An
     * offline moderator is not compared with the current one: it shows whenever
     * shouldShowOfflineCoachmark allows, and that case marks the offline popover as already
     * displayed.
     */
    private fun onModeratorChanged(viewData: VideoRoomModeratorViewData): Boolean {
        val coachmarkShouldShow =
            when {
                viewData.isConnected && viewData != currentModerator && coachmarkModeratorState.shouldShowOnlineCoachmark() -> {
                    coachmarkModeratorState.incrementOnlineDisplayCount()
                    true
                }

                !viewData.isConnected && coachmarkModeratorState.shouldShowOfflineCoachmark() -> {
                    coachmarkModeratorState.setHasOfflineCoachmarkAlreadyBeenDisplayed(true)
                    coachmarkModeratorState.incrementOfflineDisplayCount()
                    true
                }

                else -> false
            }

        currentModerator = viewData

        return coachmarkShouldShow
    }

    private fun unbindRoomService() {
        if (serviceBound) {
            // The observers added in onServiceConnected end with the connection; the next bind
            // adds them again.
            service?.events?.removeObservers(viewLifecycleOwner)
            service?.roomState?.removeObservers(viewLifecycleOwner)
            // The service field is not cleared here; it keeps the last connected instance.
            activity?.unbindService(serviceConnection)
            serviceBound = false
        }
    }

    private fun renderParticipants(state: ParticipantsState.Success) {
        // Display onboarding when it is due
        if (videoRoomOnboardingState.pending(clock)) {
            videoRoomOnboardingState.markShown(Instant.now(clock))
            VideoRoomOnboardingLayerDialog.newInstance(publicRoomId)
                .show(childFragmentManager, "video_rooms_onboarding_layer_dialog")
        }

        (binding.recyclerView.adapter as RenleDorParticipantsAdapter)
            .submitList(state.participants)

        // The counter is hidden for an empty list and otherwise shows the list size; for example,
        // three participants show 3.
        binding.participantsCounter.visibility =
            if (state.participants.isNotEmpty()) View.VISIBLE else View.GONE
        binding.participantsCounter.text = state.participants.size.toString()

        // The list, title and loader change only when the local camera is on. Otherwise the loader
        // keeps showing.
        if (service?.isCameraOn() == true) {
            binding.recyclerView.visibility = View.VISIBLE
            hideLoader()
            binding.roomTitle.visibility = View.VISIBLE
            binding.roomTitle.text = roomTitle
        }

        // The moderator row is bound only while at least one participant is in the list.
        if (state.participants.isNotEmpty()) {
            bindModeratorRow(state.moderator)
        }
    }

    private fun bindModeratorRow(moderator: VideoRoomModeratorViewData) {
        // The display event is sent on every participants update, not only when the moderator
        // changes. The click listener is replaced each time so it captures the latest moderator.
        appTracker.reportEvent(
            category = "CylaRa",
            action = moderator.iconDisplayTrackingAction,
            label = publicRoomId
        )
        binding.moderatorOnlineIcon.visibility =
            if (moderator.isConnected) View.VISIBLE else View.GONE
        binding.moderatorIcon.setOnClickListener { onModeratorClick(moderator, it) }

        // While any coachmark shows, onModeratorChanged is not called, so currentModerator keeps
        // its older value.
        if (coachmark?.isShowing != true) {
            showModeratorPopover(moderator)
        }
    }

    private fun showModeratorPopover(moderator: VideoRoomModeratorViewData) {
        if (onModeratorChanged(moderator)) {
            // The coachmark is created before the view check, so with no view it is stored but
            // never shown.
            coachmark = BasicCoachmark(
                context = requireContext(),
                textContent = moderator.coachMarkMessage,
                gravity = Gravity.START,
            )

            view?.let {
                coachmark?.show(
                    parentView = it,
                    xOffset = moderatorAnchor.x,
                    yOffset = moderatorAnchor.y
                )
            }
        }
    }

    // Horizontal center and top edge of the chat icon on screen
    private fun computeChatAnchor(): Point {
        val location = intArrayOf(0, 0)
        val chatIcon = binding.chatIcon
        chatIcon.getLocationOnScreen(location)
        return Point(chatIcon.width / 2 + location[0], location[1])
    }

    // Horizontal center and bottom edge of the moderator icon on screen
    private fun computeModeratorAnchor(): Point {
        val location = intArrayOf(0, 0)
        val moderatorIcon = binding.moderatorIcon
        moderatorIcon.getLocationOnScreen(location)
        return Point(moderatorIcon.width / 2 + location[0], moderatorIcon.height + location[1])
    }

    private fun hideLoader() {
        binding.loader.visibility = View.GONE
    }

    /** What the room's session tells: an error, the room full, the member put out, or the session ended. */
    private fun onRoomEvent(event: RoomFilter) {
        // Error, full room and ban each stop the participants observer, hide the loader and show a
        // layer dialog; only the full-room case also leaves the room. A remote user leaving needs
        // no action here, and the local user leaving closes the room.
        when (event) {
            RoomFilter.Error -> showErrorLayerDialog()
            RoomFilter.SessionError -> showFullRoomDialog()
            RoomFilter.Ineligible -> showBanDialog()
            RoomFilter.LocalUserLeft -> closeRoom()
            RoomFilter.RemoteUserLeft -> Unit
        }
    }

    private fun showErrorLayerDialog() {
        service?.roomState?.removeObservers(viewLifecycleOwner)
        VideoRoomErrorLayerDialog.newInstance(
            roomId = publicRoomId,
            trackingCategory = "CylaRa",
            titleResId = R.string.video_room_error_title,
            descriptionResId = R.string.video_room_error_message,
            ctaResId = R.string.video_room_error_button
        ).show(childFragmentManager, "video_rooms_error_layer_dialog")
        hideLoader()
    }

    private fun showFullRoomDialog() {
        service?.roomState?.removeObservers(viewLifecycleOwner)
        VideoRoomFullLayerDialog.newInstance(
            roomId = publicRoomId
        ).show(childFragmentManager, "video_rooms_full_room_layer_dialog")
        hideLoader()
        service?.leaveRoom(publicRoomId)
    }

    private fun showBanDialog() {
        service?.roomState?.removeObservers(viewLifecycleOwner)
        VideoRoomBanLayerDialog.newInstance(
            roomId = publicRoomId,
            trackingCategory = "CylaRa",
            titleResId = R.string.video_room_ban_title,
            descriptionResId = R.string.video_room_ban_message
        ).show(childFragmentManager, "video_rooms_ban_layer_dialog")
        hideLoader()
    }

    /**
     * Both snackbar helpers show the same general error text and do nothing once the view is gone.
     */
    private fun showNetworkErrorSnackbar() {
        view?.let {
            Snackbar.make(it, R.string.generalError, Snackbar.LENGTH_LONG)
                .applyDefaultStyle()
                .show()
        }
    }

    private fun showGeneralErrorSnackbar() {
        view?.let {
            Snackbar.make(it, R.string.generalError, Snackbar.LENGTH_LONG)
                .applyDefaultStyle()
                .show()
        }
    }

    /**
     * Stops rendering, leaves the room and resets the offline-coachmark flag that
     * onModeratorChanged sets, then finishes through exitRoom. With no service, only the reset and
     * the exit run.
     */
    private fun closeRoom() {
        service?.let {
            it.roomState.removeObservers(viewLifecycleOwner)
            it.leaveRoom(publicRoomId)
        }

        coachmarkModeratorState.setHasOfflineCoachmarkAlreadyBeenDisplayed(false)
        exitRoom()
    }

    private fun exitRoom() {
        activity?.let {
            // Without a set result, exitRoom stops the service and sets code 234 with no data.
            // After minimize or a profile tap both steps are skipped, and only finish runs.
            if (resultSet.not()) {
                it.stopService(Intent(activity, RenleDorService::class.java))
                it.setResult(234, null)
            }
            it.finish()
        }
    }

    private fun trackLeaveTap() {
        appTracker.reportEvent(
            category = "CylaRa",
            action = "CylaRa_LiveRoomLeave_Tap",
            label = publicRoomId
        )
    }

    private fun onFragmentAttached(fm: FragmentManager, f: Fragment) {
        // Fragments not listed here, such as the SolraNex and moderator dialogs, get no listener
        // from this method.
        when (f) {
            is VideoRoomFullLayerDialog -> f.listener = this
            is VideoRoomBanLayerDialog -> f.listener = this
            is VideoRoomErrorLayerDialog -> f.listener = this
            is VideoRoomModerationMenuDialogFragment -> f.listener = this
            is VideoRoomOnboardingLayerDialog -> f.listener = this
            is VideoRoomChatFragment -> f.listener = this
        }
    }

    companion object {
        /**
         * The caller must set this bundle as the fragment's arguments.
         */
        fun newArguments(
            publicRoomId: String,
            privateRoomId: String,
            roomTitle: String
        ): Bundle {
            // The keys match those that the lazy argument properties read.
            return bundleOf(
                ARG_PUBLIC_ROOM_ID_KEY to publicRoomId,
                ARG_PRIVATE_ROOM_ID_KEY to privateRoomId,
                ARG_ROOM_TITLE_KEY to roomTitle
            )
        }

        const val TAG = "VideoRoomFragment"
        /**
         * requestPermissionThen and onRequestPermissionsResult both use this code.
         */
        const val PERMISSION_REQUEST_CODE = 4628
        const val ARG_PUBLIC_ROOM_ID_KEY = "PUBLIC_ROOM_ID_ARG_KEY"
        const val ARG_PRIVATE_ROOM_ID_KEY = "PRIVATE_ROOM_ID_ARG_KEY"
        const val ARG_ROOM_TITLE_KEY = "ROOM_TITLE_ARG_KEY"
        const val ARG_ORIGIN_KEY = "ORIGIN_ARG_KEY"
        const val ARG_ABO_ID_KEY = "ABO_ID_ARG_KEY"
        const val REPORT_DIALOG_TAG = "REPORT_LIVE_ROOM_DIALOG_FRAGMENT_TAG"
    }

}
