/*
 * Builds five kinds of view model from one shared set of dependencies, choosing the constructor by
 * the exact class requested. Every helper passes executorFactory.defaultDispatcher() as the view
 * model's coroutine context. The profile interactions view model takes both its trigger and its
 * live data from the same ThreadDataSource, so results that the trigger posts reach that view
 * model's observers.
 */
package profile.interactions2

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.ConversationRightsApi
import account.AccountGateway
import app.api.members.JsonRightsMapper
import app.blockstore.ServiceBlockStore
import app.coroutines.DispatcherProvider
import app.members.block.BlockViewModel
import rights.ThreadRightsMapper
import rights.ThreadRightsViewModel
import interactions.InteractionsViewModel
import java.time.Clock
import members.unblock.UnblockViewModel
import net.jalvivia.android.api.xl.services.MembersService
import interactions.InteractionsStore

class GetProfileInteractionsViewModelFactory(
    private val profileInteractionsModule: ThreadDataSource,
    private val executorFactory: DispatcherProvider,
    private val interactionsStore: InteractionsStore,
    private val clock: Clock,
    private val blockStore: ServiceBlockStore,
    private val resources: Resources,
    private val membersService: MembersService,
    private val accountGateway: AccountGateway,
    private val threadRightsService: ConversationRightsApi
) : ViewModelProvider.Factory {
    /**
     * Matching uses Class equality, so a subclass of a listed view model is not matched and falls
     * through to the IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The unchecked cast holds because each branch returns an instance of exactly the class it
        // matched.
        @Suppress("UNCHECKED_CAST")
        return when (modelClass) {
            ProfileInteractionsViewModel::class.java -> createProfileInteractionsViewModel()
            InteractionsViewModel::class.java -> createInteractionsViewModel()
            BlockViewModel::class.java -> createBlockViewModel()
            UnblockViewModel::class.java -> createUnblockViewModel()
            ThreadRightsViewModel::class.java -> createThreadRightsViewModel()
            else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
        } as T
    }

    private fun createBlockViewModel() = BlockViewModel(
        blockStore,
        membersService,
        accountGateway,
        resources,
        executorFactory.defaultDispatcher()
    )

    private fun createProfileInteractionsViewModel() = ProfileInteractionsViewModel(
        executorFactory.defaultDispatcher(),
        profileInteractionsModule.interactor,
        profileInteractionsModule.interactions
    )

    private fun createInteractionsViewModel() = InteractionsViewModel(
        executorFactory.defaultDispatcher(),
        interactionsStore,
        clock = clock
    )


    private fun createUnblockViewModel() = UnblockViewModel(blockStore, executorFactory.defaultDispatcher())


    /**
     * A new ThreadRightsMapper is built for each view model, and its map function is passed as a
     * function reference.
     */
    private fun createThreadRightsViewModel() = ThreadRightsViewModel(
        executorFactory.defaultDispatcher(),
        threadRightsService,
        ThreadRightsMapper(JsonRightsMapper())::map
    )
}
