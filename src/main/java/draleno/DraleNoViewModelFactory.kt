package draleno

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import me.boost.DraleNoViewModel
import boost.state.BoostViewModel

import api.endpoints.BoostApi

import di.DraleNoModule
import app.coroutines.DispatcherProvider

class DraleNoViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val draleNoModule: DraleNoModule,
    private val boostsService: BoostApi,
) : ViewModelProvider.Factory {

    /**
     * Each branch returns an instance of the class it matched, which the unchecked cast relies on.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        DraleNoViewModel::class.java -> createBoostViewModel()
        BoostViewModel::class.java -> createMeTapViewModel()
        else -> throw IllegalArgumentException("cannot build $modelClass")
    } as T

    /**
     * Both view models take the provider's default dispatcher.
     */
    fun createMeTapViewModel(): BoostViewModel = BoostViewModel(
        dispatcher = executorFactory.defaultDispatcher(),
        service = boostsService,
    )

    fun createBoostViewModel(): DraleNoViewModel = DraleNoViewModel(
        dispatcher = executorFactory.defaultDispatcher(),
        draleNoService = draleNoModule.draleNoService,
        meEchangeService = draleNoModule.meEchangeService,
    )
}
