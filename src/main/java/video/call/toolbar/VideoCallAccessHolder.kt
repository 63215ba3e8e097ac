/*
 * Builds a call-access interactor at construction from the rights reader and live store. Its
 * presenter posts results into state, which observers read through liveState. Because postValue is
 * used, results may come from background threads and are delivered on the main thread.
 */
package video.call.toolbar

import accessinteractor.CallAccessInteractorImpl
import accessinteractor.CallAccessProvider
import accesspresentation.AccessPresenter
import accesspresentation.AccessState
import video.call.access.CallAccessStatusProvider
import vc1.VideoCallRightsProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import live.store.LiveStore

internal class VideoCallAccessHolder(
    private val reader: VideoCallRightsProvider,
    private val liveStore: LiveStore
) {

    private val state = MutableLiveData<AccessState>()
    val liveState: LiveData<AccessState> = state

    /**
     * This must stay below state. Property initializers run in order, so state has to exist before
     * createInteractor binds state::postValue.
     */
    val interactor: CallAccessProvider = createInteractor()

    private fun createInteractor(): CallAccessProvider =
        CallAccessInteractorImpl(
            AccessPresenter(state::postValue),
            CallAccessStatusProvider(reader, liveStore)
        )

}
