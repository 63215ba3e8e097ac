package net.jalvivia.android.call

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import api.response.ApiFactory
import app.audiocall.AudioCallFragment
import app.call.session.CallState as AccessState
import app.call.state.CallState
import app.call.state.CallStateViewModel
import app.coroutines.DispatcherProvider
import app.navigation.IntentFactory.VideoRoomExtras
import app.tracker.EventTracker
import app.videocall.VideoCallFragment
import call.ui.factory.CallFragmentFactory
import callevents.CallListener
import endcall.EndCallViewModel
import locator.ServiceLocator
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.call.call.DefaultViewModelExtrasProvider
import net.jalvivia.android.call.call.ViewModelFactoryProvider
import net.jalvivia.android.call.session.CallSession
import remoteconfig.RemoteConfigProvider
import report.ReportState
import videocall.AccessCallViewModel

/**
 * The one-to-one call screen, opened by the CREATE_CALL (a call to a member) and JOIN_CALL (an
 * accepted invitation to a room) actions of app/deeplink/IntentRouter: it shows the video or the
 * audio call fragment, joins the call's session once the backend has created or found the call,
 * and hands the session's events to the call state. Its result is 200 once the call has ended and
 * 401 when the call could not be made.
 */
class CallActivity : AppCompatActivity() {

    private val callSession by lazy { CallSession(this) }

    private val accessCallViewModel: AccessCallViewModel by ViewModelLazy(
        AccessCallViewModel::class, { viewModelStore }, ViewModelFactoryProvider(), DefaultViewModelExtrasProvider(null, this)
    )
    private val endCallViewModel: EndCallViewModel by ViewModelLazy(
        EndCallViewModel::class, { viewModelStore }, ViewModelFactoryProvider(), DefaultViewModelExtrasProvider(null, this)
    )
    private val callStateViewModel: CallStateViewModel by viewModels()

    private val sessionListener = object : CallListener {
        override fun onConnectionTimeout() = callStateViewModel.setState(CallState.MISSED_CALL)
        override fun onRemoteStreamReceived() = callStateViewModel.setState(CallState.STREAM_RECEIVED)
        override fun onRemoteDisconnected() = callStateViewModel.setState(CallState.TERMINATED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The call fragments take their dependencies in their constructors, also when restored.
        supportFragmentManager.fragmentFactory = with(ServiceLocator) {
            CallFragmentFactory(
                get(EventTracker::class.java),
                callSession,
                get(ApiFactory::class.java).create(MembersService::class.java),
                resources,
                get(RemoteConfigProvider::class.java),
                get(DispatcherProvider::class.java)
            )
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.call_activity)
        lifecycle.addObserver(callSession)
        callSession.setListener(sessionListener)
        accessCallViewModel.callState.observe(this) { state ->
            when (state) {
                is AccessState.Call -> callSession.connect(this, state.apiKey, state.roomId, state.token)
                AccessState.CallException -> finishWith(VideoRoomExtras.ERROR_CODE_401)
            }
        }
        // The report dialog keeps the screen until it is closed (TERMINATED); any other end closes it.
        endCallViewModel.liveData.observe(this) { state ->
            if (state !is ReportState.ReportMember) finishWith(VideoRoomExtras.OK_CODE_200)
        }
        callStateViewModel.getState().observe(this) { state ->
            if (state == CallState.TERMINATED) finishWith(VideoRoomExtras.OK_CODE_200)
        }
        if (savedInstanceState == null) {
            val memberId = intent.getStringExtra(VideoRoomExtras.MEMBER_ID_EXTRA)
            if (memberId == null) {
                finishWith(VideoRoomExtras.ERROR_CODE_401)
                return
            }
            val fragment = if (intent.getBooleanExtra(VideoRoomExtras.IS_AUDIO_EXTRA, false)) {
                AudioCallFragment::class.java
            } else {
                VideoCallFragment::class.java
            }
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.call_fragment_container,
                    fragment,
                    VideoCallFragment.createArguments(
                        memberId,
                        intent.getStringExtra(VideoRoomExtras.ROOM_ID_EXTRA),
                        intent.getStringExtra(VideoRoomExtras.EVENT_ORIGIN_EXTRA)
                    )
                )
                .commit()
        }
    }

    private fun finishWith(resultCode: Int) {
        if (isFinishing) return
        callSession.disconnect()
        setResult(resultCode)
        finish()
    }
}
