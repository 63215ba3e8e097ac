package app.audiocall

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.audiocall.CallAnalytics.AudioNames
import app.audiocall.CallAnalytics.CallEventNames
import app.audiocall.CallAnalytics.CallNames
import app.call.state.CallState
import app.call.state.CallStateViewModel
import app.tracker.EventTracker
import app.videocall.VideoCallFragment
import coil.load
import coil.transform.CircleCropTransformation
import endcall.EndCallViewModel
import meldedex.MeldeDexState
import net.jalvivia.android.call.session.CallSession
import videocall.AccessCallViewModel

/**
 * The audio call with a member (the audio twin of [VideoCallFragment], same arguments): the
 * member's photo and name, the microphone switch and the hang-up button. The call starts once the
 * microphone may be used, and the session's audio goes through the handset.
 */
class AudioCallFragment(
    private val appTracker: EventTracker,
    private val callSession: CallSession,
    private val viewModelFactoryProvider: () -> ViewModelProvider.Factory
) : Fragment(R.layout.audio_call_fragment) {

    private val audioCallViewModel by viewModels<AudioCallViewModel> { viewModelFactoryProvider() }
    private val callViewModel by activityViewModels<CallStateViewModel>()
    private val joinViewModel by activityViewModels<AccessCallViewModel>()
    private val endCallViewModel by activityViewModels<EndCallViewModel>()

    private lateinit var memberId: String
    private var roomId: String? = null
    private lateinit var eventOrigin: String
    private var micOffMessage: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        memberId = arguments?.getString(VideoCallFragment.MEMBER_ID_ARG) ?: throw IllegalArgumentException("member id cannot be null")
        roomId = arguments?.getString(VideoCallFragment.ROOM_ID_ARG)
        eventOrigin = arguments?.getString(VideoCallFragment.EVENT_ORIGIN_ARG) ?: "UNDEF"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val status = view.findViewById<TextView>(R.id.audio_call_status)
        audioCallViewModel.liveData.observe(viewLifecycleOwner) { state ->
            if (state is MeldeDexState.Member) {
                view.findViewById<TextView>(R.id.audio_call_nickname).text = state.meldeDexViewData.nickname
                view.findViewById<ImageView>(R.id.audio_call_photo).load(state.meldeDexViewData.mainPhoto) {
                    error(state.meldeDexViewData.mainPhotoPlaceholder)
                    transformations(CircleCropTransformation())
                }
                micOffMessage = state.micOffMessage
            }
        }
        view.findViewById<CheckBox>(R.id.audio_call_mute).setOnCheckedChangeListener { _, muted ->
            callSession.setPublishMedia(!muted)
        }
        view.findViewById<View>(R.id.audio_call_hang_up).setOnClickListener {
            appTracker.reportEvent(CallNames.call, CallEventNames.hangupCallTap, AudioNames.audio)
            callViewModel.setState(CallState.LEAVE)
        }
        callViewModel.getState().observe(viewLifecycleOwner) { state ->
            when (state) {
                CallState.STREAM_RECEIVED -> {
                    // The member's microphone: the message shows while their stream is silent and has no audio.
                    callSession.setAudioLevelListener { muted -> status.text = if (muted) micOffMessage else null }
                    callViewModel.setState(CallState.CALL)
                }
                CallState.MISSED_CALL -> {
                    appTracker.reportEvent(CallNames.call, CallEventNames.missedCall, AudioNames.audio)
                    endCall()
                }
                CallState.LEAVE -> endCall()
                else -> Unit
            }
        }
        callViewModel.setState(CallState.INIT)
        audioCallViewModel.loadMeldeDex(memberId)
        val permissions = listOfNotNull(
            "android.permission.RECORD_AUDIO",
            "android.permission.BLUETOOTH_CONNECT".takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.S }
        ).filter { ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED }
        if (permissions.isEmpty()) startCall() else requestPermissions(permissions.toTypedArray(), PERMISSIONS_REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSIONS_REQUEST_CODE && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            startCall()
        } else {
            // A refused microphone aborts the call (result 401 to the caller).
            callViewModel.setState(CallState.ABORT)
            activity?.setResult(401)
            activity?.finish()
        }
    }

    override fun onStop() {
        // Leaving the screen without a terminal state hangs up.
        if (!callViewModel.isTerminated()) callViewModel.setState(CallState.LEAVE)
        super.onStop()
    }

    private fun startCall() {
        callSession.createPublisher(false)
        callSession.setAudioOutputMode(CallSession.AudioOutputMode.HANDSET)
        callViewModel.setState(CallState.WAIT_FOR_STREAM)
        joinViewModel.accessCall(memberId, roomId, true, eventOrigin)
    }

    private fun endCall() {
        callSession.clearAudioLevelListener()
        endCallViewModel.endCall(false, memberId, callSession.sessionId)
        callSession.disconnect()
    }

    companion object {
        const val PERMISSIONS_REQUEST_CODE = 23
    }
}
