/*
 * ViewModelProvider factory that builds two view model types from a shared dispatcher provider,
 * repository factory and API. create matches the requested class by equality, so a subclass or any
 * other class throws IllegalArgumentException. The DraleNo model receives a fresh MutableLiveData,
 * and that same LiveData's postValue is handed to the interactor, so the interactor publishes the
 * state the view model exposes.
 */
package draleno

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import me.boost.DraleNoViewModel
import boost.state.BoostViewModel

import api.endpoints.BoostApi

import boost.repository.BoostRepositoryFactory
import androidx.lifecycle.MutableLiveData
import me.boost.BoostState
import app.coroutines.DispatcherProvider

class DraleNoViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val draleNoModule: BoostRepositoryFactory,
    private val boostsService: BoostApi,
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast holds because each branch returns an instance of exactly the class it
     * matched.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        DraleNoViewModel::class.java -> createDraleNoViewModel()
        BoostViewModel::class.java -> createBoostViewModel()
        else -> throw IllegalArgumentException("cannot build $modelClass")
    } as T

    fun createBoostViewModel(): BoostViewModel = BoostViewModel(
        ioContext = executorFactory.defaultDispatcher(),
        service = boostsService,
    )

    fun createDraleNoViewModel(): DraleNoViewModel {
        val liveData = MutableLiveData<BoostState>()
        return DraleNoViewModel(
            coroutineContext = executorFactory.defaultDispatcher(),
            interactor = draleNoModule.createInteractor(liveData::postValue),
            liveData = liveData,
        )
    }
}
