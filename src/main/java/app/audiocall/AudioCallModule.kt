/*
 * Wires the audio call screen together. One MutableLiveData is shared: the presenter writes state
 * into it through postValue, and the view model exposes it read-only. The repository feeds an
 * interactor that drives that presenter, so observers see the results of the view model's own
 * calls.
 */
package app.audiocall

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import audiocall.repository.AudioCallRepositoryImpl
import meldedex.MeldeDexPresenter
import meldedex.MeldeDexState
import interactor.AudioCallInteractor
import kotlin.coroutines.CoroutineContext
import net.jalvivia.android.api.xl.services.MembersService
import remoteconfig.RemoteConfigProvider

class AudioCallModule(
    private val membersService: MembersService,
    private val resources: Resources,
    private val remoteConfig: RemoteConfigProvider,
    coroutineContext: CoroutineContext
) {

    /**
     * Built once in the constructor, so every read returns the same view model instance.
     */
    val viewModel: AudioCallViewModel = run {
        // postValue lets the presenter publish state from a background coroutine without switching
        // threads.
        val liveData = MutableLiveData<MeldeDexState>()
        val repository = AudioCallRepositoryImpl(membersService, remoteConfig)
        AudioCallViewModel(
            coroutineContext = coroutineContext,
            liveData = liveData,
            interactor = AudioCallInteractor(repository, MeldeDexPresenter(liveData::postValue, resources))
        )
    }

}
