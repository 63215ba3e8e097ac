/*
 * Wires the call feature by hand. A repository over the video call API and a mapper that posts
 * states into one MutableLiveData feed the dispatcher, and the view model exposes that same
 * LiveData.
 */
package videocall

import androidx.lifecycle.MutableLiveData
import api.endpoints.VideoCallApi
import access.call.AccessCallDispatcher
import app.call.session.CallEventMapper
import app.call.session.CallState
import call.access.AccessCallRepositoryImpl
import kotlin.coroutines.CoroutineContext

class VideoCallComponent(
    private val videoCallService: VideoCallApi,
    coroutineContext: CoroutineContext
) {

    val viewModel: AccessCallViewModel
        get() = accessCallViewModel

    private val accessCallViewModel: AccessCallViewModel = run {
        val callStateLiveData = MutableLiveData<CallState>()
        val repository = AccessCallRepositoryImpl(videoCallService)
        // postValue lets the mapper publish states from background coroutines.
        val presenter = CallEventMapper(view = callStateLiveData::postValue)
        AccessCallViewModel(coroutineContext, callStateLiveData, AccessCallDispatcher(repository, presenter))
    }
}
