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

/**
 * Builds the view models for this package from held dependencies; each create call returns a new
 * instance.
 */
class MeViewModelFactory(
  private val executorFactory: DispatcherProvider,
  private val serviceFactory: ApiFactory,
  private val countersStoreReader: CounterReader,
  private val memberMeModule: MemberMeModule,
  private val productPromoModule: ProductPromoStore,
  private val contactFilterAccessModule: ContactFilterAccessHolder,
  private val clock: Clock
) : ViewModelProvider.Factory {

  /**
   * The unchecked cast holds because each branch builds exactly the class it matches.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // Matched by exact Class equality, so subclasses or unlisted classes throw
    // IllegalArgumentException.
    return when (modelClass) {
      MemberMeViewModel::class.java -> { createMemberMeViewModel() }
      ProductPromoViewModel::class.java -> { createProductPromoViewModel() }
      ContactFilterAccessViewModel::class.java -> { createContactFilterViewModel() }
      // createPhotoViewModel builds VisitsCounterViewModel and createEditProfileViewModel builds
      // FavoritesCounterViewModel; go by the right-hand side.
      VisitsCounterViewModel::class.java -> { createPhotoViewModel() }
      FavoritesCounterViewModel::class.java -> { createEditProfileViewModel() }
      InteractionsViewModel::class.java -> { createOverviewViewModel() }
      else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
    } as T
  }

  private fun createContactFilterViewModel() = ContactFilterAccessViewModel(
    executorFactory.defaultDispatcher(),
    contactFilterAccessModule.state,
    contactFilterAccessModule.interactor
  )

  /**
   * Both counter view models share countersStoreReader and the same badge formatting.
   */
  private fun createEditProfileViewModel() = FavoritesCounterViewModel(
    executorFactory.defaultDispatcher(),
    countersStoreReader,
    CounterFormatter(Int::toString)
  )

  private fun createPhotoViewModel() = VisitsCounterViewModel(
    executorFactory.defaultDispatcher(),
    countersStoreReader,
    CounterFormatter(Int::toString)
  )

  /**
   * Fresh boost, incognito and rights services are created on every call.
   */
  private fun createOverviewViewModel(): InteractionsViewModel {
    val boostApi = serviceFactory.create(BoostApi::class.java)
    val incognitoService = serviceFactory.create(IncognitoService::class.java)
    val rightsService = serviceFactory.create(RightsService::class.java)
    return InteractionsViewModel(
      executorFactory.defaultDispatcher(),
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

  private fun createMemberMeViewModel() = MemberMeViewModel(
    executorFactory.defaultDispatcher(),
    memberMeModule.state,
    memberMeModule.interactor
  )

  private fun createProductPromoViewModel() = ProductPromoViewModel(
    executorFactory.defaultDispatcher(),
    productPromoModule.liveData,
    productPromoModule.interactor
  )

}
