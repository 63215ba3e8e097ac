/*
 * Builds the view models the received-visits screen requests. create compares the requested class
 * exactly against four types, builds a new instance on each call, and throws
 * IllegalArgumentException for anything else. The visits list view model is wired to the module's
 * single interactor, state and page store, so every instance from one factory shares that data.
 * Each other view model gets freshly built dependencies. All of them use the provider's default
 * dispatcher.
 */
package visits.received

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.blockstore.DeleteBlock
import app.coroutines.DispatcherProvider
import interactions.InteractionsStore
import app.discover2.CategoryInteractor as DiscoverItemsInteractor
import discover.items.DiscoverItemsPresenterImpl
import discover.items.DiscoverItemsViewModel
import discover.items.DiscoverItemsViewState
import discoveritems.DiscoverItemsRepositoryImpl
import interactions.InteractionsViewModel
import members.unblock.UnblockViewModel
import net.jalvivia.android.membersstore.MembersStore
import java.time.Clock

class VisitsListViewModelFactory(
    private val visitsListModule: VisitsListModule,
    private val executorFactory: DispatcherProvider,
    private val membersStore: MembersStore,
    private val resources: Resources,
    private val interactionsStore: InteractionsStore,
    private val clock: Clock,
    private val blockStore: DeleteBlock,
) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The checks use equality rather than isAssignableFrom, so a subclass is rejected. The
        // unchecked casts hold because each branch returns exactly the class it matched.
        return when {
            modelClass == VisitsListViewModel::class.java -> {
                createReceivedViewModel() as T
            }
            modelClass == DiscoverItemsViewModel::class.java -> {
                createDiscoverItemsViewModel() as T
            }
            modelClass == InteractionsViewModel::class.java -> {
                createInteractionsViewModel() as T
            }
            modelClass == UnblockViewModel::class.java -> {
                createUnblockViewModel() as T
            }
            else -> {
                throw IllegalArgumentException("cannot build $modelClass")
            }
        }
    }

    fun createDiscoverItemsViewModel(): DiscoverItemsViewModel {
        // Each discover view model gets its own LiveData, which its presenter fills through
        // postValue.
        val liveData = MutableLiveData<DiscoverItemsViewState>()
        val presenter = DiscoverItemsPresenterImpl(
            view = { liveData.postValue(it) },
            resources = resources
        )
        return DiscoverItemsViewModel(
            liveData,
            interactor = DiscoverItemsInteractor(
                DiscoverItemsRepositoryImpl(membersStore),
                presenter
            ),
            coroutineContext = executorFactory.defaultDispatcher()
        )
    }

    /**
     * A new InteractionsViewModel over the shared interactions store, with the injected clock.
     */
    fun createInteractionsViewModel() = InteractionsViewModel(
        ioContext = executorFactory.defaultDispatcher(),
        store = interactionsStore,
        clock = clock
    )

    /**
     * Built on the DeleteBlock store given to this factory.
     */
    fun createUnblockViewModel() = UnblockViewModel(
        blockStore,
        ioContext = executorFactory.defaultDispatcher()
    )

    /**
     * Passes the module's shared objects instead of building new ones, so a recreated view model
     * keeps the same state stream and interactor.
     */
    fun createReceivedViewModel() = VisitsListViewModel(
        executorFactory.defaultDispatcher(),
        visitsListModule.interactor,
        visitsListModule.state,
        visitsListModule.pagedMemberStore
    )

}
