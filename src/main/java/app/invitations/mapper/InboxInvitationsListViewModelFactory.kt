/*
 * Creates the view models for the inbox invitations screen from one set of shared dependencies.
 * create matches the requested class exactly and passes the work to a private builder. Every
 * builder runs its view model on the default dispatcher from DispatcherProvider. The list view
 * model takes its interactor and state from InboxInvitationsListModule, so it shares that LiveData
 * with the module's presenter.
 */
package app.invitations.mapper

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.ThreadReadApi
import app.blockstore.ServiceBlockStore
import app.cache.Cache
import app.coroutines.DispatcherProvider
import app.inbox.decline.InboxDeclineInvitationViewModel
import app.invitations.promo.InvitationPromoViewModel
import app.invitations.promo.PromoDependencies
import app.members.block.BlockViewModel
import app.res6.DeleteThreadViewModel
import account.AccountGateway
import net.jalvivia.android.api.xl.models.apixl.invitations.JsonInvitationsResponse
import net.jalvivia.android.api.xl.services.InvitationsService
import net.jalvivia.android.api.xl.services.MembersService

class InboxInvitationsListViewModelFactory(
    private val cacheInvitations: Cache<JsonInvitationsResponse>,
    private val invitationsPromoModule: PromoDependencies,
    private val threadsService: ThreadReadApi,
    private val inboxInvitationsListModule: InboxInvitationsListModule,
    private val executorFactory: DispatcherProvider,
    private val membersService: MembersService ,
    private val blockStore: ServiceBlockStore,
    private val accountGateway: AccountGateway,
    private val resources: Resources,
    private val invitationsService: InvitationsService,
    private val inboxInvitationsMapper: InboxInvitationsMapper,
    private val origin: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matching uses exact class equality, so a subclass of a supported view model falls
        // through to IllegalArgumentException. The unchecked cast holds because each branch
        // returns an instance of the matched class.
        @Suppress("UNCHECKED_CAST")
        return when (modelClass) {
            InboxDeclineInvitationViewModel::class.java -> createInvitationsViewModel()
            InvitationPromoViewModel::class.java -> createPromoViewModel()
            DeleteThreadViewModel::class.java -> createThreadsViewModel()
            InboxInvitationsListViewModel::class.java -> createListViewModel()
            BlockViewModel::class.java -> createBlocksViewModel()
            else -> throw IllegalArgumentException("cannot build $modelClass")
        } as T
    }

    private fun createBlocksViewModel() = BlockViewModel(
        store = blockStore,
        membersService = membersService,
        accountGateway = accountGateway,
        resources = resources,
        ioContext = executorFactory.defaultDispatcher()
    )

    /**
     * Deleting threads needs only the dispatcher and the thread read API.
     */
    private fun createThreadsViewModel() = DeleteThreadViewModel(
        ioContext = executorFactory.defaultDispatcher(),
        service = threadsService
    )

    /**
     * origin is passed only to this decline view model.
     */
    private fun createInvitationsViewModel() = InboxDeclineInvitationViewModel(
        ioContext = executorFactory.defaultDispatcher(),
        resources = resources,
        invitationsService = invitationsService,
        origin = origin
    )

    /**
     * The mapper is passed as a function reference, so the view model depends only on the map
     * signature and not on InboxInvitationsMapper.
     */
    private fun createListViewModel() = InboxInvitationsListViewModel(
        cache = cacheInvitations,
        coroutineContext = executorFactory.defaultDispatcher(),
        interactor = inboxInvitationsListModule.interactor,
        mutableLiveData = inboxInvitationsListModule.state,
        inboxInvitationsMapper = inboxInvitationsMapper::map
    )

    /**
     * The interactor and LiveData are read from PromoDependencies each time a promo view model is
     * created.
     */
    private fun createPromoViewModel() = InvitationPromoViewModel(
        coroutineContext = executorFactory.defaultDispatcher(),
        interactor = this.invitationsPromoModule.promoInteractor,
        liveData = this.invitationsPromoModule.state
    )
}
