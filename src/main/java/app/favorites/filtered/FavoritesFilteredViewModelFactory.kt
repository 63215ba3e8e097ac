/*
 * Builds the four view models the filtered favorites screen can request, each from modules and
 * stores passed in at construction. Every coroutine context comes from the dispatcher provider's
 * default dispatcher. The filtered favorites and contact filter view models take their module's
 * state and interactor, so all view models made from the same module observe the same LiveData.
 */
package app.favorites.filtered

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider
import app.blockstore.DeleteBlock
import interactions.InteractionsViewModel
import contactfilter5.ContactFilterAccessHolder
import contactfilter5.ContactFilterAccessViewModel
import members.unblock.UnblockViewModel
import java.time.Clock
import interactions.InteractionsStore

class FavoritesFilteredViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val contactFilterAccessModule: ContactFilterAccessHolder,
    private val favoritesFilteredModule: FavoritesFilteredModule,
    private val interactionsStore: InteractionsStore,
    private val clock: Clock,
    private val blockStore: DeleteBlock
) : ViewModelProvider.Factory {

    /**
     * The requested class must match exactly, so subclasses or any other type throw
     * IllegalArgumentException. The unchecked cast to T holds because each branch returns the
     * class it matched.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            ContactFilterAccessViewModel::class.java -> {
                createContactFilterViewModel()
            }
            FavoritesFilteredViewModel::class.java -> {
                createFavoritesFilteredViewModel()
            }
            InteractionsViewModel::class.java -> {
                createInteractionsViewModel()
            }
            UnblockViewModel::class.java -> {
                createUnblockViewModel()
            }
            else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
        } as T
    }

    private fun createContactFilterViewModel(): ContactFilterAccessViewModel {
        return ContactFilterAccessViewModel(
            coroutineContext = executorFactory.defaultDispatcher(),
            liveData = contactFilterAccessModule.state,
            interactor = contactFilterAccessModule.interactor
        )
    }

    /**
     * State, interactor and paged store all come from one module, so the reloads this view model
     * triggers publish into the LiveData it observes.
     */
    private fun createFavoritesFilteredViewModel(): FavoritesFilteredViewModel {
        return FavoritesFilteredViewModel(
            coroutineContext = executorFactory.defaultDispatcher(),
            liveData = favoritesFilteredModule.state,
            interactor = favoritesFilteredModule.interactor,
            pagedMemberStore = favoritesFilteredModule.pagedMemberStore
        )
    }

    /**
     * The interactions and unblock view models receive their stores directly rather than through a
     * module.
     */
    private fun createInteractionsViewModel(): InteractionsViewModel {
        return InteractionsViewModel(
            ioContext = executorFactory.defaultDispatcher(),
            store = interactionsStore,
            clock = clock
        )
    }

    private fun createUnblockViewModel(): UnblockViewModel {
        return UnblockViewModel(
            blockStore = blockStore,
            ioContext = executorFactory.defaultDispatcher()
        )
    }
}
