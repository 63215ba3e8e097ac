/*
 * Builds the four view models the filtered visits screen asks for, each from dependencies held by
 * this factory. create compares the requested class for exact equality with each supported class,
 * so a subclass or any other type falls through to IllegalArgumentException. Every view model that
 * needs a dispatcher gets the default dispatcher from the DispatcherProvider.
 */
package visits.filtered

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.blockstore.DeleteBlock
import app.coroutines.DispatcherProvider
import contactfilter5.ContactFilterAccessViewModel
import interactions.InteractionsViewModel
import contactfilter5.ContactFilterAccessHolder
import members.unblock.UnblockViewModel
import java.time.Clock
import interactions.InteractionsStore

class VisitsFilteredViewModelFactory(
        private val executorFactory: DispatcherProvider,
		private val contactFilterAccessModule: ContactFilterAccessHolder,
        private val visitsFilteredModule: VisitsFilteredModule,
        private val interactionsStore: InteractionsStore,
        private val clock: Clock,
        private val blockStore: DeleteBlock
) : ViewModelProvider.Factory {


    /**
     * The unchecked cast to T holds because each branch returns an instance of the very class it
     * matched.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
			ContactFilterAccessViewModel::class.java -> createContactFilterViewModel()
            VisitsFilteredViewModel::class.java -> createVisitsViewModel()
            InteractionsViewModel::class.java -> createInteractionsViewModel()
            UnblockViewModel::class.java -> createUnblockViewModel()
            else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
        } as T
    }

	private fun createContactFilterViewModel(): ContactFilterAccessViewModel
			= ContactFilterAccessViewModel(executorFactory.defaultDispatcher(), contactFilterAccessModule.state, contactFilterAccessModule.interactor)

    private fun createInteractionsViewModel(): InteractionsViewModel = InteractionsViewModel(executorFactory.defaultDispatcher(), interactionsStore, clock = clock)

    /**
     * Reuses the module's single interactor and results, so this view model observes the states
     * produced by that module's loader rather than a new one.
     */
    private fun createVisitsViewModel(): VisitsFilteredViewModel = VisitsFilteredViewModel(
            executorFactory.defaultDispatcher(),
            visitsFilteredModule.interactor,
            visitsFilteredModule.results,
            visitsFilteredModule.pagedMemberStore
    )

    private fun createUnblockViewModel(): UnblockViewModel = UnblockViewModel(blockStore, executorFactory.defaultDispatcher())
}
