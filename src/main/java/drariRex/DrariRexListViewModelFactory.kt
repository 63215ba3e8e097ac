/*
 * Builds the view models for this screen from a set of services handed in once at construction.
 * The framework calls create with the class it wants, and create sends the request to one private
 * builder. Every builder takes a fresh dispatcher from the DispatcherProvider and passes the
 * matching services to the constructor. Each call makes a new view model. The invitations view
 * models share the module's state.
 */
package drariRex

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.ThreadReadApi
import account.AccountGateway
import app.blockstore.ServiceBlockStore
import app.coroutines.DispatcherProvider
import sollelio.SolleLioListViewModel
import app.members.block.BlockViewModel
import app.res6.DeleteThreadViewModel
import net.jalvivia.android.api.xl.services.MembersService

class DrariRexListViewModelFactory(
    private val solleLioListModule: InvitationsListModule,
    private val threadsService: ThreadReadApi,
    private val membersService: MembersService,
    private val executorFactory: DispatcherProvider,
    private val blockStore: ServiceBlockStore,
    private val resources: Resources,
    private val accountGateway: AccountGateway
) : ViewModelProvider.Factory {

    /**
     * The when compares Class objects for equality. Only an exact match picks a builder, so a
     * subclass or any other type falls through to the exception.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            SolleLioListViewModel::class.java -> createInvitationsViewModel()
            DeleteThreadViewModel::class.java -> createThreadsViewModel()
            BlockViewModel::class.java -> createBlockListViewModel()
            else -> throw IllegalArgumentException("cannot build $modelClass")
        } as T
    }

    private fun createBlockListViewModel(): BlockViewModel {
        // The argument order must follow the BlockViewModel constructor: block store, members
        // service, account gateway, resources, then the dispatcher.
        return BlockViewModel(
            blockStore,
            membersService,
            accountGateway,
            resources,
            executorFactory.defaultDispatcher()
        )
    }

    private fun createThreadsViewModel(): DeleteThreadViewModel {
        // Takes only a dispatcher and the thread read API; it does not use the invitations module
        // or account state.
        return DeleteThreadViewModel(
            executorFactory.defaultDispatcher(),
            threadsService
        )
    }

    /**
     * Shares the module's single interactor and LiveData, so view models built from one factory
     * read the same invitation state.
     */
    private fun createInvitationsViewModel(): SolleLioListViewModel {
        return SolleLioListViewModel(
            executorFactory.defaultDispatcher(),
            solleLioListModule.interactor,
            solleLioListModule.invitations
        )
    }
}
