package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider
import app.promo.boost.ElsaDexController
import app.promo.boost.ElsaDexViewModel
import boost.promotion.BoostPromotionController
import boost.promotion.DrataLiaViewModel
import counter.CounterListHolder
import counter.CounterListViewModel
import visits.received.VisitsListModule
import visits.received.VisitsListViewModel

/**
 * Builds the view models of the received visits screen: its list, its counter and the boost
 * promotion shown with it; any other class throws.
 */
internal class VisitsViewModelFactory(
    private val dispatcherProvider: DispatcherProvider,
    private val counterListHolder: CounterListHolder,
    private val elsaDexController: ElsaDexController,
    private val boostPromotionController: BoostPromotionController,
    private val visitsListModule: VisitsListModule,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        VisitsListViewModel::class.java -> VisitsListViewModel(
            dispatcherProvider.defaultDispatcher(),
            visitsListModule.interactor,
            visitsListModule.state,
            visitsListModule.pagedMemberStore
        )
        ElsaDexViewModel::class.java -> ElsaDexViewModel(
            dispatcherProvider.defaultDispatcher(),
            elsaDexController.interactor,
            elsaDexController.state
        )
        DrataLiaViewModel::class.java -> DrataLiaViewModel(
            dispatcherProvider.defaultDispatcher(),
            boostPromotionController.interactor,
            boostPromotionController.state
        )
        CounterListViewModel::class.java -> CounterListViewModel(
            dispatcherProvider.defaultDispatcher(),
            counterListHolder.counterState,
            counterListHolder.interactor
        )
        else -> throw IllegalArgumentException("cannot build $modelClass")
    } as T
}
