/*
 * Builds three view model types for the ViewModelProvider from the services, store, clock and
 * dispatcher source passed to the constructor. create matches the requested class and hands off to
 * one private builder per type. Every builder takes the default dispatcher, and only the audio
 * link builder also takes the main dispatcher. Any other class throws IllegalArgumentException.
 */
package profile.member

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.ElneTorApi
import api.endpoints.ConversationRightsApi
import app.coroutines.DispatcherProvider
import audio.link.AudioLinkViewModel
import interactions.InteractionsViewModel
import rights.ThreadRightsMapper
import rights.ThreadRightsViewModel
import java.time.Clock
import interactions.InteractionsStore

public class MemberViewModelFactory(
    private val audioService: ElneTorApi,
    private val executorFactory: DispatcherProvider,
    private val interactionsStore: InteractionsStore,
    private val clock: Clock,
    private val threadRightsService: ConversationRightsApi,
    private val threadRightsMapper: ThreadRightsMapper,
) : ViewModelProvider.Factory {

    /**
     * Matching uses class equality, so a subclass of a listed view model reaches the else branch;
     * the unchecked cast to T returns whatever that branch built.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            AudioLinkViewModel::class.java -> createAudioLinkViewModel()
            InteractionsViewModel::class.java -> createInteractionsViewModel()
            ThreadRightsViewModel::class.java -> createRightsViewModel()
            else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
        } as T
    }

    /**
     * Each call starts from a new empty MutableLiveData, so two instances share no live data.
     */
    private fun createAudioLinkViewModel() =
        AudioLinkViewModel(
            MutableLiveData(),
            executorFactory.defaultDispatcher(),
            executorFactory.mainDispatcher(),
            audioService
        )

    private fun createInteractionsViewModel() =
        InteractionsViewModel(
            executorFactory.defaultDispatcher(),
            interactionsStore,
            clock = clock
        )

    /**
     * Passes a bound reference to threadRightsMapper.map rather than the mapper itself.
     */
    private fun createRightsViewModel() =
        ThreadRightsViewModel(
            executorFactory.defaultDispatcher(),
            threadRightsService,
            threadRightsMapper::map
        )
}
