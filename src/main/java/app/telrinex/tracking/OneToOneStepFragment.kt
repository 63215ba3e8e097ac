/*
 * Runs the one-to-one step of a blind-date flow: it joins a private video session, shows its
 * participants, and hands control back to the parent fragment when the step ends. After the view
 * is created, it waits for the activity-scoped service holder to supply a service, then subscribes
 * to that service's events, participant list and join state before asking it to load credentials.
 * A timer in the step view model ends the step if no remote participant appears in time. The
 * userSeated flag links these paths: it cancels the timer once someone arrives and decides whether
 * a timeout or a remote departure leaves the room. Camera and microphone toggles go through a
 * runtime permission check, and when a request is needed the toggle finishes in the permission
 * callback.
 */
package app.telrinex.tracking

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import video.room.ban.VideoRoomBanLayerDialog
import app.live.block.LiveRoomsBlockViewModel
import blockresult.BlockResult as MemberBlockResult
import com.google.android.material.snackbar.Snackbar
import net.jalvivia.android.live.speed.dating.one.to.one.databinding.OneToOneStepBinding
import design.extensions.applyCompactStyle
import app.videoroom.error.VideoRoomErrorLayerDialog
import flow.care.SolraNexDialogFragment
import flow.care.SolraNexOrigin
import flow.care.SolraNexViewData
import app.fragment.HashBindingFragment
import interactions.InteractionsViewModel
import outcome.MessageBuilder as MemberInteraction
import moderation2.OneToOneModerationMenuDialogFragment as SolraNexViewDataDialog
import moderation2.OneToOneModerationMenuListener
import net.jalvivia.android.live.video.room.service.RenleDorService
import app.videoroom.participant.ParticipantsState
import live.audio.analytics.CylaRaPopinListener
import app.game.steps.RestrainedState
import app.game.steps.RoomFilter
import velvilin.LeaveReason
import velvilin.RoomLeaveListener
import velvilin.RenleDorViewModel
import onetoone.MemberListener
import onetoone.MemberMeListener
import onetoone.OneToOneStepParticipantAdapter
import onetoone.OneToOneStepViewModel
import app.tracker.EventTracker
import live.room.track.VideoRoomTrackUserActionViewModel
import websocket.state.WebsocketSessionState

/**
 * The constructor takes arguments, so the system can only re-create this fragment through a
 * FragmentFactory that supplies them; the room ids come from the arguments bundle built by
 * newInstance.
 */
class OneToOneStepFragment(
    private val appTracker: EventTracker,
    private val websocketSessionState: WebsocketSessionState,
    viewModelFactory: () -> ViewModelProvider.Factory,
) : HashBindingFragment<OneToOneStepBinding>(OneToOneStepBinding::inflate),
    MemberMeListener,
    MemberListener,
    CylaRaPopinListener,
    OneToOneModerationMenuListener {

    /**
     * Read lazily from the arguments on first use and throws if the key is missing; the first read
     * happens in onViewCreated, so the arguments must be set before the view is created.
     */
    private val publicRoomId by lazy {
        arguments?.getString(PUBLIC_ROOM_ID_ARG_KEY) ?: throw IllegalAccessException(
            "publicRoomId must not be null"
        )
    }
    private val privateRoomId by lazy {
        arguments?.getString(PRIVATE_ROOM_ID_ARG_KEY) ?: throw IllegalAccessException(
            "privateRoomId must not be null"
        )
    }

    private val oneToOneRoomId by lazy {
        arguments?.getString(ONE_TO_ONE_ROOM_ID_ARG_KEY) ?: throw IllegalAccessException(
            "oneToOneRoomId must not be null"
        )
    }

    /**
     * These view models are scoped to this fragment and built by the injected factory, while
     * renleDorViewModel is shared with the activity so it can hold the running service.
     */
    private val liveRoomViewModel by viewModels<VideoRoomTrackUserActionViewModel>(factoryProducer = viewModelFactory)
    private val moderationViewModel by viewModels<InteractionsViewModel>(factoryProducer = viewModelFactory)
    private val solraNexViewModel by viewModels<LiveRoomsBlockViewModel>(factoryProducer = viewModelFactory)
    private val oneToOneStepViewModel by viewModels<OneToOneStepViewModel>(factoryProducer = viewModelFactory)
    private val renleDorViewModel by activityViewModels<RenleDorViewModel>()
    /**
     * Null until the adapter reports local state through onMeVideoChanged or onMeSpeakingChanged;
     * while null, a button tap sends no tracking event.
     */
    private var videoTrackingAction: String? = null
    private var audioTrackingAction: String? = null
    /**
     * True once a remote participant has appeared; it decides whether a timeout or a RemoteUserLeft
     * event leaves the room.
     */
    private var userSeated = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appTracker.openScreen("/blind2date/OneToOneReady")
        appTracker.reportEvent(
            category = "Blind2Date",
            action = "Blind2Date_OneToOne_Display",
            label = publicRoomId,
        )

        // Dialogs created by Android after a configuration change get no listener from their
        // creator, so each error or moderation dialog attached to the child manager is wired back
        // to this fragment here.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is VideoRoomErrorLayerDialog) {
                fragment.listener = this
            } else if (fragment is SolraNexViewDataDialog) {
                fragment.listener = this
            }
        }

        binding.videoButton.setOnClickListener {
            finished()
        }

        // The step ends on timeout only while nobody is seated; if a remote participant already
        // joined, the timer was cancelled and this branch does not fire.
        oneToOneStepViewModel.finished.observe(viewLifecycleOwner) { timeout ->
            if (timeout && userSeated.not()) {
                finished()
            }
        }

        // A null service is skipped, so nothing is observed or joined until the holder provides
        // one.
        renleDorViewModel.serviceLiveData.observe(viewLifecycleOwner) { service ->
            service?.let { observeStuff(it) }
        }
    }

    override fun onDismiss() {
        finished()
    }

    /**
     * Sets up the three observers first, then calls loadCredentials, so no join-state or event
     * emission from that call is missed. The timer starts here, once a service exists, not when
     * the view is created.
     */
    private fun observeStuff(renleDorService: RenleDorService) {
        renleDorService.events.observe(viewLifecycleOwner) {
            when (it) {
                RoomFilter.Ineligible -> showBanLayer()
                RoomFilter.SessionError -> showErrorLayerDialog()
                RoomFilter.Error -> showErrorLayerDialog()
                RoomFilter.LocalUserLeft -> {
                // ignore
                }
                // A remote departure only leaves when a remote participant was seated; before
                // that, the timer still handles the exit.
                RoomFilter.RemoteUserLeft -> leaveIfUserSeated()
                else -> Unit
            }
        }

        renleDorService.roomState.observe(viewLifecycleOwner) {
            when (it) {
                is ParticipantsState.Success -> sendUserToStage(it)
                // A Loading participant state is routed to the error dialog, like a failed join.
                ParticipantsState.Loading -> showErrorLayerDialog()
                else -> Unit
            }
        }

        oneToOneStepViewModel.startTimer()

        renleDorService.joinState.observe(viewLifecycleOwner) {
            when (it) {
                is RestrainedState.RestrainedSuccess -> onRoomJoinedSession(it)
                RestrainedState.Unavailable -> showErrorLayerDialog()
                else -> Unit
            }
        }
        // Starts the join using the one-to-one room id and the current websocket session id; its
        // result arrives through joinState.
        renleDorService.loadCredentials(oneToOneRoomId, websocketSessionState.getId())
    }

    override fun onSolraNexSelected(solraNexViewData: SolraNexViewData) {
        SolraNexDialogFragment.newInstance(
            solraNexViewData,
            SolraNexOrigin.BLIND_DATE
        ).show(parentFragmentManager, REPORT_DIALOG_TAG)
    }

    /**
     * The adapter and button listeners are installed only after a successful join, so the controls
     * do nothing before then. Once the session is initialized, the microphone and camera are both
     * turned off, so the user starts muted with video off.
     */
    private fun onRoomJoinedSession(state: RestrainedState.RestrainedSuccess) {
        setupAdapter()
        bindClickListeners()
        renleDorViewModel.getService()?.initializeRenleDor(state.roomId) {
            renleDorViewModel.getService()?.getSessionController()?.setMicAndCamera(false, false)
        }
    }

    private fun bindClickListeners() {
        binding.cameraButton.setOnClickListener {
            videoTrackingAction?.let {
                appTracker.reportEvent("Blind2Date", it, publicRoomId)
            }
            // When permission is missing, this only opens the system prompt; the toggle then runs
            // from onRequestPermissionsResult if the user grants it.
            requestPermissionOrRun(Manifest.permission.CAMERA) {
                renleDorViewModel.getService()?.toggleCamera()
            }
        }
        binding.micButton.setOnClickListener {
            audioTrackingAction?.let {
                appTracker.reportEvent("Blind2Date", it, publicRoomId)
            }
            requestPermissionOrRun(Manifest.permission.RECORD_AUDIO) {
                renleDorViewModel.getService()?.toggleMicrophone()
            }
        }
    }

    /**
     * Returns at once in both branches; in the request branch the action is dropped and the
     * matching toggle is repeated by the permission callback instead.
     */
    private fun requestPermissionOrRun(permission: String, action: () -> Unit) {
        val context = requireContext()
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(permission), PERMISSION_REQUEST_CODE)
        } else {
            action()
        }
    }

    /**
     * Passes this fragment as both the local-member and remote-member listener, along with the
     * session controller; without a service no adapter is set and later list updates are skipped.
     */
    private fun setupAdapter() {
        renleDorViewModel.getService()?.also {
            binding.recycler.adapter = OneToOneStepParticipantAdapter(
                this,
                this,
                it.getSessionController()
            )
        }
    }

    private fun showBanLayer() {
        VideoRoomBanLayerDialog.newInstance(
            roomId = publicRoomId,
            trackingCategory = "Blind2Date",
            titleResId = R.string.video_rooms_ban_layer_title,
            descriptionResId = R.string.video_rooms_ban_layer_text
        ).show(childFragmentManager, VIDEO_ROOMS_BAN_LAYER_TAG)
    }

    private fun showErrorLayerDialog() {
        VideoRoomErrorLayerDialog.newInstance(
            roomId = publicRoomId,
            trackingCategory = "Blind2Date",
            titleResId = R.string.video_rooms_error_layer_title,
            descriptionResId = R.string.video_rooms_error_layer_text,
            ctaResId = R.string.video_rooms_error_layer_button
        ).show(childFragmentManager, VIDEO_ROOMS_ERROR_LAYER_TAG)
    }

    private fun showLoadFailureSnackbar() {
        view?.let {
            Snackbar.make(
                it,
                R.string.general_error,
                Snackbar.LENGTH_LONG
            ).applyCompactStyle().show()
        }
    }

    private fun showJoinFailureSnackbar() {
        view?.let {
            Snackbar.make(
                it,
                R.string.general_error,
                Snackbar.LENGTH_LONG
            ).applyCompactStyle().show()
        }

    }

    /**
     * On success of the favorites call, toggles the remote audio of the chosen session user.
     */
    private fun sendToStage(sessionUserId: String) {
        renleDorViewModel.getService()?.getSessionController()?.toggleRemoteAudio(sessionUserId)
    }

    /**
     * Returns null when the parent does not implement RoomLeaveListener, which makes finished a
     * no-op.
     */
    private fun getParentListener() = parentFragment as? RoomLeaveListener

    /**
     * Every exit path, including the video button, a timeout, a dismissed dialog and a remote
     * departure, reports the same POST_REVEAL reason with the public room id.
     */
    private fun finished() {
        getParentListener()?.onRoomLeft(
            LeaveReason.POST_REVEAL,
            publicRoomId
        )
    }

    /**
     * The safe cast makes list updates a no-op until setupAdapter has run. For example,
     * participants [local, remote] gives true, cancels the timer and sets userSeated; the flag is
     * never reset after that.
     */
    private fun sendUserToStage(state: ParticipantsState.Success) {
        binding.loader.isGone = true
        (binding.recycler.adapter as? OneToOneStepParticipantAdapter)?.submitList(state.participants)
        if (!userSeated) {
            // Seated as soon as a remote participant is present
            val isUserSeated = state.participants.any { !it.isLocal }
            if (isUserSeated) {
                oneToOneStepViewModel.cancelTimer()
            }
            userSeated = isUserSeated
        }
    }

    private fun leaveIfUserSeated() {
        if (userSeated) {
            finished()
        }
    }

    /**
     * The first callback reveals the hidden camera button, and later calls only update its
     * selected state, description and the tracking action used on the next tap.
     */
    override fun onMeVideoChanged(
        enable: Boolean,
        contentDescription: String,
        clickTrackingAction: String
    ) {
        with(binding.cameraButton) {
            if (isVisible.not()) {
                isVisible = true
            }
            isSelected = enable
            this.contentDescription = contentDescription
        }
        videoTrackingAction = clickTrackingAction
    }

    /**
     * Does for the microphone button and audio tracking action what onMeVideoChanged does for the
     * camera.
     */
    override fun onMeSpeakingChanged(
        enable: Boolean,
        contentDescription: String,
        clickTrackingAction: String
    ) {

        with(binding.micButton) {
            if (isVisible.not()) {
                isVisible = true
            }
            isSelected = enable
            this.contentDescription = contentDescription
        }
        audioTrackingAction = clickTrackingAction

    }

    /**
     * Adds the member to favorites with the "LIVEROOM" origin; PaymentRequired and Error show a
     * snackbar, Success puts the member on stage, and any other result is ignored.
     */
    override fun onMemberSelected(userId: String, sessionUserId: String) {
        moderationViewModel.addToFavorites(userId, "LIVEROOM") { interaction ->
            when (interaction) {
                MemberInteraction.PaymentRequired, MemberInteraction.Error -> showJoinFailureSnackbar()
                MemberInteraction.Success -> sendToStage(sessionUserId)
                else -> Unit
            }
        }
    }

    /**
     * The moderation menu is added to the child manager, so the attach listener set in
     * onViewCreated makes this fragment its listener.
     */
    override fun onMemberProfileClick(sessionUserId: String, solraNexViewData: SolraNexViewData) {
        appTracker.reportEvent(
            category = "Blind2Date",
            action = "CylaRa_LiveRoomCamAccessMenu_tap",
            label = publicRoomId
        )
        val fragment =
            SolraNexViewDataDialog.newInstance(solraNexViewData, publicRoomId)
        childFragmentManager.commit {
            add(fragment, "OneToOneStepModerationMenuDialogFragment")
        }
    }

    /**
     * Only a Failure result gives feedback; a success shows nothing.
     */
    override fun onBlockSelected(aboId: String) {
        solraNexViewModel.blockMemberContent(aboId) {
            if (it is MemberBlockResult.Failure) {
                showLoadFailureSnackbar()
            }
        }
    }

    /**
     * Handles only the code sent by requestPermissionOrRun. permissions and grantResults are
     * parallel arrays read by index; when the request is interrupted both are empty and the loop
     * does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                permissions.forEachIndexed { index, permission ->
                    val isGranted = grantResults[index] == PackageManager.PERMISSION_GRANTED
                    when (permission) {
                        Manifest.permission.CAMERA -> {
                            // Tracks whether the user accepted or refused, then finishes the
                            // toggle that the button tap deferred.
                            appTracker.reportEvent(
                                "Blind2Date",
                                if (isGranted) "CylaRa_PopinCamAccessCtaOk_tap"
                                else "CylaRa_PopinCamAccessCtaNok_tap",
                                publicRoomId
                            )
                            if (isGranted) {
                                renleDorViewModel.getService()?.toggleCamera()
                            }
                        }
                        Manifest.permission.RECORD_AUDIO -> {
                            appTracker.reportEvent(
                                "Blind2Date",
                                if (isGranted) "CylaRa_PopinMicroAccessCtaOk_tap"
                                else "CylaRa_PopinMicroAccessCtaNok_tap",
                                publicRoomId
                            )
                            if (isGranted) {
                                renleDorViewModel.getService()?.toggleMicrophone()
                            }
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "OneToOneStepFragment"

        const val PUBLIC_ROOM_ID_ARG_KEY = "PUBLIC_ROOM_ID_ARG_KEY"
        const val PRIVATE_ROOM_ID_ARG_KEY = "PRIVATE_ROOM_ID_ARG_KEY"
        const val ONE_TO_ONE_ROOM_ID_ARG_KEY = "ONE_TO_ONE_ROOM_ID_ARG_KEY"
        /**
         * Must match between requestPermissions and onRequestPermissionsResult, or the results are
         * ignored.
         */
        const val PERMISSION_REQUEST_CODE = 4628
        const val REPORT_DIALOG_TAG = "REPORT_BLIND_DATE_ONE_TO_ONE_DIALOG_FRAGMENT_TAG"

        private const val VIDEO_ROOMS_BAN_LAYER_TAG = "video_rooms_ban_layer_dialog"
        private const val VIDEO_ROOMS_ERROR_LAYER_TAG = "video_rooms_error_layer_dialog"

        /**
         * Despite its name, returns only the arguments bundle; the caller builds the fragment
         * through its constructor and sets this bundle as its arguments.
         */
        fun newInstance(
            publicRoomId: String,
            privateRoomId: String,
            oneToOneRoomId: String
        ): Bundle {
            return bundleOf(
                PUBLIC_ROOM_ID_ARG_KEY to publicRoomId,
                PRIVATE_ROOM_ID_ARG_KEY to privateRoomId,
                ONE_TO_ONE_ROOM_ID_ARG_KEY to oneToOneRoomId
            )
        }
    }
}
