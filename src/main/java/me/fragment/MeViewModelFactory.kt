/*
 * Builds six view model classes for the Me screen. Each one gets the default dispatcher from
 * dispatcherProvider together with the stores, holders or services passed to this factory. create
 * dispatches on the exact requested class and throws IllegalArgumentException for any other class,
 * including subclasses of the listed ones. The interactions view model is the only one assembled
 * from services requested from apiFactory at creation time. Every other view model is built from
 * objects that already exist.
 */
package me.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.BoostApi
import api.endpoints.IncognitoService
import api.endpoints.RightsService
import api.response.ApiFactory
import app.coroutines.DispatcherProvider
import app.counters.CounterReader
import app.interactions.repository.BoostIncognitoRepository
import app.interactions.repository.ServiceInteractionRightsRepository
import app.interactions.tracking.InteractionsTracker
import app.interactions.viewmodel.InteractionsViewModel
import contactfilter5.ContactFilterAccessHolder
import contactfilter5.ContactFilterAccessViewModel
import counters.ui.CounterFormatter
import counters.viewmodel.FavoritesCounterViewModel
import counters.viewmodel.VisitsCounterViewModel
import java.time.Clock
import promo.ProductPromoStore
import promo.ProductPromoViewModel

class MeViewModelFactory(
  private val dispatcherProvider: DispatcherProvider,
  private val apiFactory: ApiFactory,
  private val countersStore: CounterReader,
  private val meMembersService: MemberMeModule,
  private val productPromoStore: ProductPromoStore,
  private val contactFilterAccessHolder: ContactFilterAccessHolder,
  private val clock: Clock
) : ViewModelProvider.Factory {

  /**
   * The cast is unchecked because when returns a common supertype. Each branch builds exactly the
   * class it matched, so the cast holds.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // Class equality is compared here, not assignability.
    return when (modelClass) {
      MemberMeViewModel::class.java -> { createMemberMeViewModel() }
      ProductPromoViewModel::class.java -> { createProductPromoViewModel() }
      ContactFilterAccessViewModel::class.java -> { createContactFilterViewModel() }
      VisitsCounterViewModel::class.java -> { createVisitsCounterViewModel() }
      FavoritesCounterViewModel::class.java -> { createFavoritesCounterViewModel() }
      InteractionsViewModel::class.java -> { createInteractionsViewModel() }
      else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
    } as T
  }

  /**
   * State and interactor both come from the one holder, so the view model receives them as a pair.
   */
  private fun createContactFilterViewModel() = ContactFilterAccessViewModel(
    dispatcherProvider.defaultDispatcher(),
    contactFilterAccessHolder.state,
    contactFilterAccessHolder.interactor
  )

  /**
   * Both counter view models share countersStore and the same badge formatting.
   */
  private fun createFavoritesCounterViewModel() = FavoritesCounterViewModel(
    dispatcherProvider.defaultDispatcher(),
    countersStore,
    CounterFormatter(Int::toString)
  )

  private fun createVisitsCounterViewModel() = VisitsCounterViewModel(
    dispatcherProvider.defaultDispatcher(),
    countersStore,
    CounterFormatter(Int::toString)
  )

  /**
   * Each call requests three services from apiFactory. The boost and incognito services share one
   * repository with the clock, and the rights service gets its own.
   */
  private fun createInteractionsViewModel(): InteractionsViewModel {
    val boostApi = apiFactory.create(BoostApi::class.java)
    val incognitoService = apiFactory.create(IncognitoService::class.java)
    val rightsService = apiFactory.create(RightsService::class.java)
    return InteractionsViewModel(
      dispatcherProvider.defaultDispatcher(),
      ServiceInteractionRightsRepository(
        rightsService
      ),
      BoostIncognitoRepository(
        boostApi,
        incognitoService,
        clock
      ),
      InteractionsTracker()
    )
  }

  /**
   * MemberMeModule's interactor posts into the LiveData behind its state, so this view model
   * observes what its own load calls produce.
   */
  private fun createMemberMeViewModel() = MemberMeViewModel(
    dispatcherProvider.defaultDispatcher(),
    meMembersService.state,
    meMembersService.interactor
  )

  private fun createProductPromoViewModel() = ProductPromoViewModel(
    dispatcherProvider.defaultDispatcher(),
    productPromoStore.liveData,
    productPromoStore.interactor
  )

}
