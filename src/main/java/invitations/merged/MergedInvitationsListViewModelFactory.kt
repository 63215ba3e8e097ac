/*
 * Builds the view models for the merged invitations screen from shared dependencies. create
 * compares the requested class exactly against four supported types and calls a private builder,
 * which returns a new instance on each call. Any other class, including a subclass of a supported
 * one, throws IllegalArgumentException. Every builder passes the default dispatcher from the
 * DispatcherProvider as the coroutine context.
 */
package invitations.merged

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.ThreadReadApi
import app.cache.Cache
import app.coroutines.DispatcherProvider
import app.invitations.promo.InvitationPromoViewModel
import app.invitations.promo.PromoDependencies
import app.res6.DeleteThreadViewModel
import inbox.contactfilter.ContactFilterPromoFactory
import inbox.contactfilter.ContactFilterPromoViewModel
import net.jalvivia.android.api.xl.models.apixl.invitations.JsonInvitationsResponse
import net.jalvivia.android.api.xl.services.InvitationsService

class MergedInvitationsListViewModelFactory(
    private val cacheInvitations: Cache<JsonInvitationsResponse>,
    private val invitationsPromoModule: PromoDependencies,
    private val threadsService: ThreadReadApi,
    private val invitationsService: InvitationsService,
    private val mergedInvitationsMapper: MergedInvitationsMapper,
    private val contactFilterPromoModule: ContactFilterPromoFactory,
    private val executorFactory: DispatcherProvider
) : ViewModelProvider.Factory {

    /**
     * The result is cast to T without a check. It matches because each branch builds exactly the
     * class it was compared with.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (modelClass) {
            MergedInvitationsListViewModel::class.java -> createMergedListViewModel()
            InvitationPromoViewModel::class.java -> createInvitationsPromoViewModel()
            DeleteThreadViewModel::class.java -> createThreadsViewModel()
            ContactFilterPromoViewModel::class.java -> createContactFilterPromoViewModel()
            else -> throw IllegalArgumentException("cannot build $modelClass")
        } as T

    /**
     * State and interactor are read from the contact filter module on each call rather than
     * created here.
     */
    private fun createContactFilterPromoViewModel(): ContactFilterPromoViewModel = ContactFilterPromoViewModel(
        coroutineContext = executorFactory.defaultDispatcher(),
        liveData = contactFilterPromoModule.state,
        interactor = contactFilterPromoModule.interactor
    )

    private fun createThreadsViewModel(): DeleteThreadViewModel = DeleteThreadViewModel(
        ioContext = executorFactory.defaultDispatcher(),
        service = threadsService
    )

    /**
     * Like the contact filter builder, it takes its state and interactor from the promo
     * dependencies instead of creating them.
     */
    private fun createInvitationsPromoViewModel(): InvitationPromoViewModel {
        return InvitationPromoViewModel(
            coroutineContext = executorFactory.defaultDispatcher(),
            interactor = invitationsPromoModule.promoInteractor,
            liveData = invitationsPromoModule.state
        )
    }

    /**
     * The mapper is passed as a function reference bound to the injected mapper, so the view model
     * only sees mapAllInvitationsGetFirst, which keeps just the first invitation.
     */
    private fun createMergedListViewModel(): MergedInvitationsListViewModel = MergedInvitationsListViewModel(
        ioContext = executorFactory.defaultDispatcher(),
        cache = cacheInvitations,
        invitationsService = invitationsService,
        allInvitationsMapper = mergedInvitationsMapper::mapAllInvitationsGetFirst
    )
}
