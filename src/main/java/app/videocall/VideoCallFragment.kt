/*
 * Runs one video call screen as a state machine driven by the shared call-state view model.
 * Creation registers observers and click listeners and sets INIT, then checks camera, audio and
 * (on API 31+) Bluetooth permissions before `startCall` adds the publisher view and sets
 * WAIT_FOR_STREAM. Later states, set here or by other code, each re-lay the views through
 * `applyState`: STREAM_RECEIVED attaches the subscriber view and chains through
 * WAIT_CALL_TRANSITION to CALL. A tap shows the controls (CTA), and a timed fade hides them again.
 * LEAVE, REPORT and MISSED_CALL end the session, and a report result can open a dialog whose
 * dismissal sets TERMINATED.
 */
package app.videocall

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Outline
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewOutlineProvider
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.get
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.binding.card.CardFrameBinding
import app.call.state.CallState
import app.call.state.CallStateViewModel
import app.datearea.feedback.FeedbackState
import app.fragment.HashBindingFragment
import app.tracker.EventTracker
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import endcall.EndCallViewModel
import flow.care.ConfirmListener
import flow.care.DialogListener
import flow.care.SolraNexDialogFragment
import flow.care.SolraNexOrigin
import net.jalvivia.android.call.session.CallSession
import report.ReportState
import security.SslUtils
import videocall.AccessCallViewModel

internal class VideoCallFragment(
    private val appTracker: EventTracker,
    private val callSession: CallSession,
    private val viewModelFactory: ViewModelProvider.Factory
) : HashBindingFragment<CardFrameBinding>(CardFrameBinding::inflate) {

    /**
     * Publisher and subscriber options are two instances of the same view model class, scoped to
     * this fragment and kept apart only by their keys.
     */
    private val publisherViewModel: VideoOptionsViewModel by lazy { fragmentViewModel.get(PUBLISHER_KEY, VideoOptionsViewModel::class.java) }
    private val subscriberViewModel: VideoOptionsViewModel by lazy { fragmentViewModel.get(SUBSCRIBER_KEY, VideoOptionsViewModel::class.java) }
    /**
     * Call, join and report view models are activity-scoped, so their state is shared with
     * whatever else the activity hosts.
     */
    private val callViewModel by activityViewModels<CallStateViewModel>()
    private val joinViewModel by activityViewModels<AccessCallViewModel>()
    private val videoParamsViewModel by viewModels<VideoCallCtaViewModel> { viewModelFactory }
    private val reportViewModel by activityViewModels<EndCallViewModel>()
    private val fragmentViewModel by lazy { ViewModelProvider(this) }
    private val fadeAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.O)
    }
    /**
     * Held as one lazily built instance so `removeCallbacks` in `scheduleHideControls`, `endCall`
     * and `onDestroy` cancels the same object that was posted.
     */
    private val hideControlsRunnable: Runnable by lazy {
        Runnable { binding.headerBinding.titleText.startAnimation(fadeAnimation) }
    }
    private val handler = Handler()
    /**
     * May stay null when the arguments carry no room id; it is passed on as is to `accessCall`.
     */
    private var roomId: String? = null
    private lateinit var memberId: String
    private lateinit var eventOrigin: String

    /**
     * First child of `firstFrame`, which `startWaitForStream` fills with the publisher view; null
     * before that, so clipping is skipped.
     */
    private val publisherVideoView: View?
        get() {
            val containerView = binding.contentBinding.firstFrame
            return if (containerView.childCount > 0) {
                containerView[0]
            } else {
                null
            }
        }

    /**
     * Stops session audio callbacks and the option observers, so later option changes no longer
     * touch the views. Both ABORT and the ended states reach this.
     */
    private fun detachCallListeners() {
        callSession.clearAudioLevelListener()
        callSession.detachAudioLevelListener()
        this.publisherViewModel.options.removeObservers(viewLifecycleOwner)
        this.subscriberViewModel.options.removeObservers(viewLifecycleOwner)
    }

    /**
     * States not listed, such as ABORT's siblings handled elsewhere, leave the views unchanged.
     * Each branch only lays out views, and the call side effects follow in `observeCallState`.
     */
    private fun applyState(callState: CallState) {
        when (callState) {
            CallState.INIT -> showInitUi()
            CallState.CALL -> showCallUi()
            CallState.CTA -> showCtaUi()
            CallState.ABORT -> detachCallListeners()
            CallState.WAIT_CALL_TRANSITION -> showWaitingTransitionUi()
            CallState.STREAM_RECEIVED -> onStreamReceived()
            CallState.LEAVE, CallState.REPORT, CallState.MISSED_CALL, CallState.TERMINATED -> showEndedUi()
            CallState.WAIT_FOR_STREAM -> showWaitForStreamUi()
            else -> Unit
        }
    }

    private fun showCallUi() {
        // Clipping is applied here and not in `startWaitForStream`, so the rounded outline starts
        // once the call layout is in place.
        clipStreamOutline()
        binding.headerBinding.titleText.setVisibility(View.GONE)
        binding.headerBinding.footerText.setVisibility(View.GONE)
        binding.headerBinding.container.setVisibility(View.GONE)
    }

    /**
     * Controls view: both check boxes, the report button and the hang-up button show, while the
     * waiting footer is hidden. Compare `showWaitForStreamUi`, which shows only the hang-up button
     * and the footer.
     */
    private fun showCtaUi() {
        binding.headerBinding.titleText.setVisibility(View.VISIBLE)
        binding.headerBinding.firstCheck.setVisibility(View.VISIBLE)
        binding.headerBinding.secondCheck.setVisibility(View.VISIBLE)
        binding.headerBinding.fab.setVisibility(View.VISIBLE)
        binding.headerBinding.actionButton.setVisibility(View.VISIBLE)
        binding.headerBinding.footerText.setVisibility(View.GONE)
        binding.headerBinding.container.setVisibility(View.GONE)
    }

    private fun showInitUi() {
        binding.headerBinding.titleText.setVisibility(View.GONE)
        binding.contentBinding.firstFlipper.setDisplayedChild(PROFILE_PAGE)
        binding.contentBinding.secondFlipper.setDisplayedChild(PUBLISHER_PREVIEW_CHILD)
        blurFallbackBackground()
        val constraintSet = ConstraintSet()
        // Swaps the content constraints for those in layout j0; `showWaitingTransitionUi` later
        // swaps them for i0.
        constraintSet.clone(requireContext(), R.layout.j0)
        constraintSet.applyTo(binding.contentBinding.container)
        binding.icon.setVisibility(View.GONE)
        binding.label.setVisibility(View.GONE)
    }

    private fun showEndedUi() {
        // Reached for LEAVE, REPORT, MISSED_CALL and TERMINATED, so the listeners may already be
        // detached; removing observers again has no further effect.
        detachCallListeners()
        binding.contentBinding.firstFlipper.setDisplayedChild(PROFILE_PAGE)
        binding.contentBinding.firstImage.setVisibility(View.GONE)
        binding.contentBinding.secondFlipper.setVisibility(View.GONE)
        binding.contentBinding.secondImage.setVisibility(View.GONE)
        binding.headerBinding.titleText.setVisibility(View.GONE)
        binding.icon.setImageResource(R.drawable.j2)
        binding.icon.setVisibility(View.VISIBLE)
        binding.label.setText(getString(R.string.O2))
        binding.label.setVisibility(View.VISIBLE)
    }

    private fun showWaitingTransitionUi() {
        binding.contentBinding.firstFlipper.setDisplayedChild(VIDEO_PAGE)
        val constraintSet = ConstraintSet()
        constraintSet.clone(requireContext(), R.layout.i0)
        constraintSet.applyTo(binding.contentBinding.container)
        // Moves straight on to CALL, so WAIT_CALL_TRANSITION only re-lays the views and is never a
        // resting state.
        callViewModel.setState(CallState.CALL)
    }

    private fun showWaitForStreamUi() {
        binding.contentBinding.secondFlipper.setDisplayedChild(PUBLISHER_PREVIEW_CHILD)
        binding.headerBinding.titleText.setVisibility(View.VISIBLE)
        binding.headerBinding.firstCheck.setVisibility(View.GONE)
        binding.headerBinding.secondCheck.setVisibility(View.GONE)
        binding.headerBinding.fab.setVisibility(View.VISIBLE)
        binding.headerBinding.actionButton.setVisibility(View.GONE)
        binding.headerBinding.footerText.setVisibility(View.VISIBLE)
        binding.headerBinding.container.setVisibility(View.VISIBLE)
    }

    private fun scheduleHideControls() {
        // Cancelling first means repeated taps restart the 2000 ms timer instead of stacking
        // several fades.
        handler.removeCallbacks(hideControlsRunnable)
        handler.postDelayed(hideControlsRunnable, HIDE_DELAY_MILLIS)
    }

    private fun showReportDialog(reportMember: ReportState.ReportMember) {
        appTracker.reportEvent("Video_Call_Report", "Report_Display", null)
        // The system bars are shown while the dialog is open, and `onDismiss` hides them again.
        activity?.window?.decorView?.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE)
        SolraNexDialogFragment.newInstance(reportMember.solraNexViewData, SolraNexOrigin.VIDEO_CALL)
            .show(parentFragmentManager, REPORT_DIALOG_TAG)
        // Runs the pending show transaction now so `findFragmentByTag` can find the dialog just
        // added and attach its listeners.
        parentFragmentManager.executePendingTransactions()
        val fragment = parentFragmentManager.findFragmentByTag(REPORT_DIALOG_TAG)
        if (fragment is SolraNexDialogFragment) {
            fragment.setDialogEventListener(object : DialogListener {
                override fun onResult(result: Boolean) = Unit
                override fun onDismiss(dialog: DialogInterface) {
                    hideSystemBars()
                    // Dismissing the dialog, for any reason, ends the flow in TERMINATED, which
                    // shows the ended view.
                    callViewModel.setState(CallState.TERMINATED)
                }
            })
            fragment.setReportMemberListener(object : ConfirmListener {
                override fun onAction() {
                    appTracker.reportEvent("Video_Call_Report", "Send_Tap", null)
                }
            })
        }
    }

    /**
     * Reached when the state becomes STREAM_RECEIVED. It wires subscriber media callbacks into the
     * subscriber options, so `observeSubscriberParams` redraws on each change.
     */
    private fun onStreamReceived() {
        callSession.setAudioLevelListener { isAudioOn ->
            this.subscriberViewModel.setAudioOn(!isAudioOn)
        }
        callSession.setVideoListener { isVideoOn ->
            this.subscriberViewModel.setVideoOn(isVideoOn)
        }
        binding.contentBinding.secondFrame.addView(this.callSession.subscriberView)
        // Continues the chain: WAIT_CALL_TRANSITION switches to the video page and then sets CALL.
        callViewModel.setState(CallState.WAIT_CALL_TRANSITION)
    }

    private fun endCall(isReported: Boolean, memberId: String, sessionId: String?) {
        binding.headerBinding.titleText.clearAnimation()
        // `isReported` is true only for REPORT. The report view model's answer comes back through
        // the `liveData` observer in `onViewCreated`.
        reportViewModel.endCall(isReported, memberId, sessionId)
        handler.removeCallbacks(hideControlsRunnable)
        callSession.disconnect()
    }

    private fun abortCall() {
        callViewModel.setState(CallState.ABORT)
        // 401 is the result code handed back to the caller of the activity when permissions are
        // refused.
        activity?.setResult(401)
        activity?.finish()
    }

    /**
     * Each option change is pushed to the session first and then mirrored in the local preview.
     * For example, video off and audio on publishes audio only, shows `firstImage` and the
     * camera-off child, and hides `secondImage`.
     */
    private fun observePublisherParams() {
        this.publisherViewModel.options.observe(viewLifecycleOwner) { videoOptionsState ->
            callSession.setPublishMedia(videoOptionsState.isAudioOn, videoOptionsState.isVideoOn)
            binding.contentBinding.firstImage.setVisibility(
                if (videoOptionsState.isVideoOn) View.GONE else View.VISIBLE
            )
            binding.contentBinding.secondFlipper.setDisplayedChild(
                if (videoOptionsState.isVideoOn) PUBLISHER_PREVIEW_CHILD
                else PUBLISHER_CAMERA_OFF_CHILD
            )
            binding.contentBinding.secondImage.setVisibility(
                if (videoOptionsState.isAudioOn) View.GONE else View.VISIBLE
            )
        }
    }

    /**
     * Icon and label encode the remote media. With audio on and video off, the icon shows with N6,
     * the label hides and the profile page shows. With audio off and video on, the icon shows with
     * A4 on the video page. With both off, the label also shows.
     */
    private fun observeSubscriberParams() {
        this.subscriberViewModel.options.observe(viewLifecycleOwner) { videoOptionsState ->
            binding.icon.setVisibility(
                if (videoOptionsState.isAudioOn && videoOptionsState.isVideoOn) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            )
            binding.label.setVisibility(
                if (videoOptionsState.isAudioOn || videoOptionsState.isVideoOn) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            )
            binding.contentBinding.firstFlipper.setDisplayedChild(
                if (videoOptionsState.isVideoOn) VIDEO_PAGE
                else PROFILE_PAGE
            )
            binding.icon.setImageResource(
                if (videoOptionsState.isAudioOn || !videoOptionsState.isVideoOn) {
                    R.drawable.N6
                } else {
                    R.drawable.A4
                }
            )
        }
    }

    private fun observeCallState() {
        callViewModel.getState().observe(viewLifecycleOwner) { callState ->
            applyState(callState)
            // The listener is replaced on each state change so it carries the current state into
            // the fade callback.
            fadeAnimation.setAnimationListener(CallStateAnimationListener(callState, this))
            when (callState) {
                CallState.MISSED_CALL -> {
                    appTracker.reportEvent("Video_Call", "Missed_call", "Missed_Call")
                    endCall(false, memberId, callSession.sessionId)
                }
                CallState.REPORT -> {
                    appTracker.reportEvent("Video_Call", "Hang_Up_Tap", null)
                    endCall(true, memberId, callSession.sessionId)
                }
                CallState.LEAVE -> {
                    // A null session id means the call was never joined, so leaving is tracked as
                    // a cancel and not as a hang-up.
                    val sessionId = callSession.sessionId
                    appTracker.reportEvent(
                        "Video_Call",
                        if (sessionId == null) "Cancel_Tap" else "Hang_Up_Tap",
                        null
                    )
                    endCall(false, memberId, sessionId)
                }
                // Entering CTA starts the hide timer; its fade eventually leads back to CALL.
                CallState.CTA -> scheduleHideControls()
                else -> Unit
            }
        }
    }

    /**
     * Returns the state to CALL, which hides the controls again through `showCallUi`.
     */
    internal fun onControlsHidden() {
        callViewModel.setState(CallState.CALL)
    }

    private fun hideSystemBars() {
        activity?.window?.decorView?.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    private fun bindClickListeners() {
        // Tapping anywhere on the content shows the controls.
        binding.contentFrame.setOnClickListener {
            callViewModel.setState(CallState.CTA)
        }
        binding.headerBinding.fab.setOnClickListener {
            callViewModel.setState(CallState.LEAVE)
        }
        binding.headerBinding.actionButton.setOnClickListener {
            appTracker.reportEvent("Video_Call_Report", "Report_Tap", null)
            callViewModel.setState(CallState.REPORT)
        }
        // The checkboxes change only the publisher options; `observePublisherParams` then applies
        // them to the session and the preview.
        binding.headerBinding.secondCheck.setOnCheckedChangeListener { _, isChecked ->
            this.publisherViewModel.setAudioOn(isChecked)
        }
        binding.headerBinding.firstCheck.setOnCheckedChangeListener { _, isChecked ->
            this.publisherViewModel.setVideoOn(isChecked)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideSystemBars()
        // A member id is required and creation fails without one. The event origin falls back to
        // "UNDEF".
        memberId = arguments?.getString(MEMBER_ID_ARG) ?: throw IllegalArgumentException("member id cannot be null")
        roomId = arguments?.getString(ROOM_ID_ARG)
        eventOrigin = arguments?.getString(EVENT_ORIGIN_ARG) ?: "UNDEF"
    }

    override fun onDestroy() {
        handler.removeCallbacks(hideControlsRunnable)
        activity?.window?.clearFlags(FLAG_KEEP_SCREEN_ON)
        // Clearing the listener keeps a running fade from calling back into a destroyed fragment.
        fadeAnimation.setAnimationListener(null)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Each result counts as granted only when it equals PERMISSION_GRANTED, so one denial
        // makes hasPermission false and the call is aborted.
        val hasPermission = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        // Any other request code is treated like a refusal and aborts the call.
        if (requestCode != PERMISSIONS_REQUEST_CODE) {
            abortCall()
        } else if (hasPermission) {
            hideSystemBars()
            startCall()
        } else {
            abortCall()
        }
    }

    override fun onResume() {
        val context = requireContext()
        // Screen capture is blocked by FLAG_SECURE unless `SslUtils` allows it; the same check
        // runs in `setupView`.
        if (!SslUtils.isScreenCaptureAllowed(context)) {
            activity?.window?.setFlags(FLAG_SECURE, FLAG_SECURE)
        }
        activity?.window?.addFlags(FLAG_KEEP_SCREEN_ON)
        super.onResume()
    }

    override fun onStop() {
        // Leaving the screen before the call is terminated is treated as hanging up, so `endCall`
        // still runs.
        if (!callViewModel.isTerminated()) {
            callViewModel.setState(CallState.LEAVE)
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers and INIT are set up before any permission result or `startCall` can change the
        // state.
        setupView()
        // Slots stay null for permissions already held, and BLUETOOTH_CONNECT is only requested
        // from API 31 (S). With camera granted and audio missing on API 30, only RECORD_AUDIO is
        // requested.
        val permissions = arrayOfNulls<String>(3)
        permissions[0] = if (ContextCompat.checkSelfPermission(requireActivity(), "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) "android.permission.CAMERA" else null
        permissions[1] = if (ContextCompat.checkSelfPermission(requireActivity(), "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) "android.permission.RECORD_AUDIO" else null
        permissions[2] = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(requireActivity(), "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED) null else "android.permission.BLUETOOTH_CONNECT"
        val requiredPermissions = permissions.filterNotNull().toTypedArray()
        // Nothing is missing, so the call starts at once without a permission prompt.
        if (requiredPermissions.isEmpty()) {
            startCall()
        } else {
            requestPermissions(requiredPermissions, PERMISSIONS_REQUEST_CODE)
        }
        this.videoParamsViewModel.ctaState.observe(viewLifecycleOwner) { feedbackState ->
            if (feedbackState is FeedbackState.Success) {
                binding.label.setText(feedbackState.message)
            }
        }
        this.reportViewModel.liveData.observe(viewLifecycleOwner) { uiState ->
            if (uiState is ReportState.ReportMember) {
                showReportDialog(uiState)
            }
        }
        // Fetched after the observer is attached so the result always reaches the label.
        this.videoParamsViewModel.fetchCtaState(memberId)
    }

    private fun setupView() {
        val context = requireContext()
        if (!SslUtils.isScreenCaptureAllowed(context)) {
            activity?.window?.setFlags(FLAG_SECURE, FLAG_SECURE)
        }
        hideSystemBars()
        observeViewModels()
        bindClickListeners()
        // INIT goes through the state observer just registered, which runs `showInitUi`.
        callViewModel.setState(CallState.INIT)
    }

    private fun observeViewModels() {
        observeCallState()
        observePublisherParams()
        observeSubscriberParams()
    }

    /**
     * Loads drawable A1 into `thirdImage` asynchronously through Coil, with all four corners
     * rounded by dimension w8, the same radius used for the stream outline.
     */
    private fun blurFallbackBackground() {
        val imageView = binding.contentBinding.thirdImage
        val drawableResId = R.drawable.A1
        val imageLoader = Coil.imageLoader(imageView.context)
        val builder = ImageRequest.Builder(imageView.context)
        builder.data(drawableResId)
        val imageRequest = builder.target(imageView)
        val radius = resources.getDimension(R.dimen.w8)
        imageRequest.transformations(RoundedCornersTransformation(radius, radius, radius, radius))
        imageLoader.enqueue(imageRequest.build())
    }

    private fun startWaitForStream() {
        // The publisher view must be in `firstFrame` before CALL, because `clipStreamOutline`
        // finds it there.
        binding.contentBinding.firstFrame.addView(this.callSession.publisherView)
        callViewModel.setState(CallState.WAIT_FOR_STREAM)
    }

    private fun clipStreamOutline() {
        publisherVideoView?.apply {
            // Rounds the publisher view to its current size on each outline pass, so the clip
            // follows resizes.
            val outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    val radius = this@VideoCallFragment.resources.getDimension(R.dimen.w8)
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius)
                }
            }
            this.setOutlineProvider(outlineProvider)
            this.setClipToOutline(true)
        }
    }

    private fun startCall() {
        // Creates the publisher and sets speaker output before the view is attached, and only then
        // asks the join view model to access the call.
        callSession.createPublisher(true)
        callSession.setAudioOutputMode(CallSession.AudioOutputMode.SPEAKER)
        startWaitForStream()
        joinViewModel.accessCall(memberId, roomId, false, eventOrigin)
    }

    companion object {
        const val MEMBER_ID_ARG = "ARG_MEMBER_ID"
        const val ROOM_ID_ARG = "ARG_ROOM_ID"
        const val EVENT_ORIGIN_ARG = "ARG_EVENT_ORIGIN"
        const val PERMISSIONS_REQUEST_CODE = 22
        const val PUBLISHER_KEY = "publisher"
        const val SUBSCRIBER_KEY = "subscriber"
        const val REPORT_DIALOG_TAG = "REPORT_VIDEO_CALL_DIALOG_FRAGMENT_TAG"
        // Children of the video switcher
        const val VIDEO_PAGE = 0
        const val PROFILE_PAGE = 1
        // Children of the publisher fallback switcher
        const val PUBLISHER_PREVIEW_CHILD = 0
        const val PUBLISHER_CAMERA_OFF_CHILD = 1
        const val HIDE_DELAY_MILLIS = 2000L

        /**
         * Room id and event origin may be null; `onCreate` keeps a null room id and replaces a
         * null origin with "UNDEF".
         */
        fun createArguments(memberId: String, roomId: String?, eventOrigin: String?): Bundle {
            return bundleOf(
                Pair(MEMBER_ID_ARG, memberId),
                Pair(ROOM_ID_ARG, roomId),
                Pair(EVENT_ORIGIN_ARG, eventOrigin)
            )
        }
    }
}
