/*
 * Creates each view model the favorites screens request, wiring it from prebuilt modules, shared
 * stores and API services. ViewModelProvider calls create with the requested class. The when picks
 * a private builder, each of which passes the default dispatcher from executorFactory plus that
 * feature's collaborators, and the result is cast to T. Every builder returns a fresh instance, so
 * reuse across configuration changes comes from ViewModelProvider's store, not from this class.
 */
package app.favorites

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.members.JsonRightsMapper
import app.blockstore.DeleteBlock
import app.coroutines.DispatcherProvider
import interactions.InteractionsStore
import interactions.InteractionsViewModel
import app.promo.boost.ElsaDexController
import app.promo.boost.ElsaDexViewModel
import reactivation.repository.ReactivationRepository
import rights.ThreadRightsViewModel as RightsViewModel
import rights.ThreadRightsMapper
import api.endpoints.AccountApi
import api.endpoints.ConversationRightsApi
import api.endpoints.PaymentService
import api.response.ApiFactory
import boost.promotion.DrataLiaViewModel
import boost.promotion.BoostPromotionController
import contactfilter5.ContactFilterAccessHolder
import contactfilter5.ContactFilterAccessViewModel
import counter.CounterListHolder
import counter.CounterListViewModel
import date.RemainingTimeFormatterImpl
import discover.items.DiscoverItemsPresenterImpl
import discover.items.DiscoverItemsViewModel
import discover.items.DiscoverItemsViewState
import app.discover2.CategoryInteractor as DiscoverItemsInteractor
import discoveritems.DiscoverItemsRepositoryImpl
import favorites.sent.SentFavoritesListModule
import favorites.sent.SentFavoritesViewModel
import favorites2.FavoritesReceivedComponent
import favorites2.FavoritesReceivedViewModel
import members.unblock.UnblockViewModel
import net.jalvivia.android.membersstore.MembersStore
import net.jalvivia.android.reactivation.pass.breaker.fragment.MiniBreakerReactivationViewModel

internal class FavoritesViewModelFactory(
    private val favoritesSentListModule: SentFavoritesListModule,
    private val favoritesReceivedListModule: FavoritesReceivedComponent,
    private val contactFilterAccessModule: ContactFilterAccessHolder,
    private val elsaDexModule: ElsaDexController,
    private val drataLiaModule: BoostPromotionController,
    private val counterListModule: CounterListHolder,
    private val executorFactory: DispatcherProvider,
    private val membersStore: MembersStore,
    private val resources: Resources,
    private val interactionsStore: InteractionsStore,
    private val clock: java.time.Clock,
    private val serviceFactory: ApiFactory,
    private val blockStore: DeleteBlock,
) : ViewModelProvider.Factory {

    /**
     * Dispatch uses exact class equality, so an unlisted class, including a subclass of a listed
     * one, throws IllegalArgumentException naming it. The trailing cast is unchecked and holds
     * only because each branch builds exactly the class it matches.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        FavoritesReceivedViewModel::class.java -> createFavoritesReceivedViewModel()
        SentFavoritesViewModel::class.java -> createFavoritesSentViewModel()
        ContactFilterAccessViewModel::class.java -> createContactFilterViewModel()
        CounterListViewModel::class.java -> createCounterListViewModel()
        DiscoverItemsViewModel::class.java -> createDiscoverItemsViewModel()
        ElsaDexViewModel::class.java -> createElsaDexViewModel()
        DrataLiaViewModel::class.java -> createDrataLiaViewModel()
        InteractionsViewModel::class.java -> createInteractionsViewModel()
        MiniBreakerReactivationViewModel::class.java -> createReactivationViewModel()
        UnblockViewModel::class.java -> createUnblockViewModel()
        RightsViewModel::class.java -> createRightsViewModel()
        else -> throw IllegalArgumentException("cannot build $modelClass")
    }.let { it as T }

    private fun createDrataLiaViewModel() = DrataLiaViewModel(
        executorFactory.defaultDispatcher(),
        drataLiaModule.interactor,
        drataLiaModule.state,
    )

    private fun createContactFilterViewModel() = ContactFilterAccessViewModel(
        executorFactory.defaultDispatcher(),
        contactFilterAccessModule.state,
        contactFilterAccessModule.interactor
    )

    private fun createCounterListViewModel() = CounterListViewModel(
        executorFactory.defaultDispatcher(),
        counterListModule.counterState,
        counterListModule.interactor
    )

    /**
     * Unlike the other builders, this one assembles its whole graph here. The presenter writes
     * into one MutableLiveData and the view model exposes it, so both must receive the same
     * instance.
     */
    private fun createDiscoverItemsViewModel(): DiscoverItemsViewModel {
        val liveData = MutableLiveData<DiscoverItemsViewState>()
        // Passing postValue lets the presenter publish state from a background coroutine, since
        // postValue hands the value over to the main thread while setValue must be called on it.
        val presenter = DiscoverItemsPresenterImpl(liveData::postValue, resources)
        return DiscoverItemsViewModel(
            liveData = liveData,
            interactor = DiscoverItemsInteractor(
                repository = DiscoverItemsRepositoryImpl(membersStore),
                presenter = presenter,
            ),
            coroutineContext = executorFactory.defaultDispatcher(),
        )
    }

    private fun createElsaDexViewModel() = ElsaDexViewModel(
        executorFactory.defaultDispatcher(),
        elsaDexModule.interactor,
        elsaDexModule.state
    )

    /**
     * Requests PaymentService and AccountApi from serviceFactory on each call. The time formatter
     * reads the injected clock, so a fixed Clock makes the remaining-time text predictable.
     */
    private fun createReactivationViewModel(): MiniBreakerReactivationViewModel = MiniBreakerReactivationViewModel(
        ioContext = executorFactory.defaultDispatcher(),
        repository = ReactivationRepository(
            serviceFactory.create(PaymentService::class.java),
            serviceFactory.create(AccountApi::class.java)
        ),
        timeLeftFormatter = RemainingTimeFormatterImpl(resources, clock)
    )

    /**
     * Shares the injected clock with the reactivation formatter, so both work from the same
     * current time.
     */
    private fun createInteractionsViewModel() = InteractionsViewModel(
        ioContext = executorFactory.defaultDispatcher(),
        store = interactionsStore,
        clock = clock
    )

    /**
     * Takes its interactor, live data and paged member store from the received-likes component
     * instead of building them here, so changing how they are made means changing
     * FavoritesReceivedComponent.
     */
    private fun createFavoritesReceivedViewModel() = FavoritesReceivedViewModel(
        executorFactory.defaultDispatcher(),
        favoritesReceivedListModule.getInteractor,
        favoritesReceivedListModule.getLiveData(),
        favoritesReceivedListModule.getPagedMemberStore()
    )

    private fun createFavoritesSentViewModel() = SentFavoritesViewModel(
        executorFactory.defaultDispatcher(),
        favoritesSentListModule.interactor,
        favoritesSentListModule.state,
        favoritesSentListModule.pagedMemberStore
    )

    private fun createUnblockViewModel() = UnblockViewModel(
        blockStore,
        executorFactory.defaultDispatcher()
    )

    /**
     * The mapper is passed as a bound function reference, so one ThreadRightsMapper built around a
     * new JsonRightsMapper serves every mapping call of this view model.
     */
    private fun createRightsViewModel() = RightsViewModel(
        executorFactory.defaultDispatcher(),
        serviceFactory.create(ConversationRightsApi::class.java),
        ThreadRightsMapper(JsonRightsMapper())::map
    )
}
