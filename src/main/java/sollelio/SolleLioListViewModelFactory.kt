/*
 * A ViewModelProvider.Factory that builds five kinds of view model from shared dependencies.
 * create compares the requested class by equality and calls the matching builder, so a subclass or
 * any other class falls through to the IllegalArgumentException. Each builder passes
 * executorFactory.defaultDispatcher() as the coroutine context. The list and promo view models
 * take their interactor and state from a long-lived module, so every instance built from one
 * factory shares that module's interactor and LiveData.
 */
package sollelio

import account.AccountGateway
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.members.block.BlockViewModel
import app.blockstore.ServiceBlockStore
import inbox.contactfilter.ContactFilterPromoFactory
import inbox.contactfilter.ContactFilterPromoViewModel
import app.res6.DeleteThreadViewModel
import api.endpoints.ThreadReadApi
import app.coroutines.DispatcherProvider
import net.jalvivia.android.api.xl.services.MembersService
import app.invitations.promo.InvitationPromoViewModel
import app.invitations.promo.PromoDependencies

class SolleLioListViewModelFactory(
    private val solleLioListModule: SolleLioListModule,
    private val invitationsPromoModule: PromoDependencies,
    private val threadsService: ThreadReadApi,
    private val contactFilterPromoModule: ContactFilterPromoFactory,
    private val executorFactory: DispatcherProvider,
    private val membersService: MembersService,
    private val blockStore: ServiceBlockStore,
    private val accountGateway: AccountGateway,
    private val resources: Resources
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast to T holds because each branch builds exactly the class it matched.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            SolleLioListViewModel::class.java -> createInvitationsListViewModel()
            InvitationPromoViewModel::class.java -> createInvitationsPromoViewModel()
            DeleteThreadViewModel::class.java -> createThreadsViewModel()
            ContactFilterPromoViewModel::class.java -> createContactFilterPromoViewModel()
            BlockViewModel::class.java -> createBlockListViewModel()
            else -> throw IllegalArgumentException("cannot build $modelClass")
        } as T
    }

    /**
     * The constructor arguments are positional, so their order must match BlockViewModel's
     * parameters.
     */
    private fun createBlockListViewModel() = BlockViewModel(
        blockStore,
        membersService,
        accountGateway,
        resources,
        executorFactory.defaultDispatcher()
    )

    private fun createContactFilterPromoViewModel() = ContactFilterPromoViewModel(
        executorFactory.defaultDispatcher(),
        contactFilterPromoModule.state,
        contactFilterPromoModule.interactor
    )

    private fun createThreadsViewModel() = DeleteThreadViewModel(
        executorFactory.defaultDispatcher(),
        threadsService,
    )

    private fun createInvitationsPromoViewModel() = InvitationPromoViewModel(
        executorFactory.defaultDispatcher(),
        invitationsPromoModule.promoInteractor,
        invitationsPromoModule.state
    )

    /**
     * Passing the module's result hands over the LiveData that the module's presenter posts to,
     * which ties this view model to that module's interactor output.
     */
    private fun createInvitationsListViewModel() = SolleLioListViewModel(
        executorFactory.defaultDispatcher(),
        solleLioListModule.interactor,
        solleLioListModule.result
    )
}
