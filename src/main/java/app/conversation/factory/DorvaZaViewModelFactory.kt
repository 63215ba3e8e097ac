/*
 * Builds five view model types for a ViewModelProvider. Each type gets its dependencies from this
 * factory's constructor, the shared dispatcher provider, or a module. The create method picks the
 * builder by the requested class and rejects any other class with IllegalArgumentException. Every
 * call builds a new instance; caching is left to the ViewModelProvider.
 */
package app.conversation.factory

import account.AccountGateway
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.ElneTorApi
import api.endpoints.ThreadReadApi
import audio.link.AudioLinkViewModel
import app.members.block.BlockViewModel
import app.blockstore.ServiceBlockStore
import app.coroutines.DispatcherProvider
import inbox.giphy.detail.GiphyDetailViewModel
import inbox.giphy.detail.GiphyViewModelModule
import locator.ServiceLocator
import net.jalvivia.android.api.xl.services.MembersService
import app.resources7.ConversationReadViewModel

class DorvaZaViewModelFactory(
    private val dorvaZaModule: ConversationModule,
    private val threadsService: ThreadReadApi,
    private val audioService: ElneTorApi,
    private val membersService: MembersService,
    private val executorFactory: DispatcherProvider,
    private val blockStore: ServiceBlockStore,
    private val resources: Resources,
    private val accountGateway: AccountGateway
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matching uses exact class equality, so a subclass of a supported view model goes to the
        // else branch and throws. The final cast to T holds because each branch builds exactly the
        // class it matched.
        return when {
            modelClass == DorvaZaViewModel::class.java -> {
                createDorvaZaViewModel()
            }
            modelClass == ConversationReadViewModel::class.java -> {
                createThreadsViewModel()
            }
            modelClass == AudioLinkViewModel::class.java -> {
                createAudioViewModel()
            }
            modelClass == BlockViewModel::class.java -> {
                createBlockViewModel()
            }
            modelClass == GiphyDetailViewModel::class.java -> {
                createGiphyDetailViewModel()
            }
            else -> throw IllegalArgumentException("cannot build $modelClass")
        } as T
    }

    private fun createAudioViewModel(): AudioLinkViewModel {
        // A new MutableLiveData is made for each call, so separate instances never share audio
        // link state. The default dispatcher is passed as the background context and the main
        // dispatcher as the foreground context.
        return AudioLinkViewModel(
            currentLink = MutableLiveData(),
            backgroundContext = executorFactory.defaultDispatcher(),
            foregroundContext = executorFactory.mainDispatcher(),
            elneTorService = audioService
        )
    }

    private fun createBlockViewModel(): BlockViewModel {
        return BlockViewModel(
            blockStore = blockStore,
            membersService = membersService,
            accountGateway = accountGateway,
            resources = resources,
            backgroundContext = executorFactory.defaultDispatcher()
        )
    }

    private fun createGiphyDetailViewModel(): GiphyDetailViewModel {
        // One module instance supplies both the interactor and the liveData, so the two are
        // paired.
        val module = GiphyViewModelModule()
        // The dispatcher provider is resolved from ServiceLocator here rather than taken from the
        // constructor; this local name hides the field within this method.
        val executorFactory = ServiceLocator.get(DispatcherProvider::class.java)
        return GiphyDetailViewModel(
            backgroundContext = executorFactory.defaultDispatcher(),
            interactor = module.interactor,
            liveData = module.liveData
        )
    }
    private fun createThreadsViewModel() = ConversationReadViewModel(
        backgroundContext = executorFactory.defaultDispatcher(),
        threadReadApi = threadsService
    )

    /**
     * The interactor and liveData both come from the constructor-supplied dorvaZaModule, so every
     * DorvaZaViewModel this factory builds shares that module's state object.
     */
    private fun createDorvaZaViewModel() = DorvaZaViewModel(
        coroutineContext = executorFactory.defaultDispatcher(),
        interactor = dorvaZaModule.conversationComponent,
        liveData = dorvaZaModule.state
    )
}
