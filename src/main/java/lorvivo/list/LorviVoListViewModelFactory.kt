/*
 * Builds the two view models the list screen needs. The list view model takes the module's shared
 * interactor, state and page store, and the unblock view model takes the delete-block store. Both
 * run on the default dispatcher.
 */
package lorvivo.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.blockstore.DeleteBlock
import app.coroutines.DispatcherProvider
import members.unblock.UnblockViewModel

class LorviVoListViewModelFactory(
    private val lorviVoListModule: LorviVoListModule,
    private val executorFactory: DispatcherProvider,
    private val blockStore: DeleteBlock
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        return when (modelClass) {
            LorviVoListViewModel::class.java -> createListViewModel()
            UnblockViewModel::class.java -> createUnblockViewModel()
            else -> throw IllegalArgumentException("cannot build $modelClass")
        } as T
    }

    private fun createListViewModel() = with(lorviVoListModule) {
        LorviVoListViewModel(
            executorFactory.defaultDispatcher(),
            get(),
            state,
            pagedMemberStore
        )
    }

    private fun createUnblockViewModel() =
        UnblockViewModel(
            blockStore,
            executorFactory.defaultDispatcher()
        )
}
