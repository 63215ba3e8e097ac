package app.call.incoming2

import androidx.lifecycle.MutableLiveData
import api.endpoints.VideoCallApi
import basecomponent.Base
import call.decline.CallDecliner
import call.decline.DeclineCallInteractor
import call.decline.presenter.CallStatusEmitter
import call.decline.repository.DeclineCallRepositoryImpl

class CallComponent(private val videoCallService: VideoCallApi) {
    val statusLiveData = MutableLiveData<Base>()
    /**
     * Must stay below statusLiveData, which createInteractor binds to; built once, so
     * getInteractor always returns this instance.
     */
    private val interactor = createInteractor()

    fun getInteractor(): CallDecliner = interactor

    internal fun createRepository(videoCallService: VideoCallApi): DeclineCallRepositoryImpl {
        return DeclineCallRepositoryImpl(videoCallService)
    }

    private fun createInteractor(): CallDecliner {
        // postValue lets the interactor report status from any thread.
        val emitter = CallStatusEmitter(statusLiveData::postValue)
        val repository = DeclineCallRepositoryImpl(videoCallService)
        return DeclineCallInteractor(repository, emitter)
    }
}
