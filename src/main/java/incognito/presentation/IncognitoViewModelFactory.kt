package incognito.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider
import incognito.remote.IncognitoRemoteDataSource
import incognito.repository.IncognitoRepository

/**
 * Builds the view model that loads the incognito card and the one that switches incognito mode.
 */
class IncognitoViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val repository: IncognitoRepository,
    private val remoteDataSource: IncognitoRemoteDataSource
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        incognito2.IncognitoViewModel::class.java -> {
            val liveData = MutableLiveData<incognito2.IncognitoState>()
            incognito2.IncognitoViewModel(
                executorFactory.defaultDispatcher(),
                repository.createLoader(liveData::postValue),
                liveData
            )
        }
        app.incognito3.IncognitoViewModel::class.java -> {
            val liveData = MutableLiveData<app.incognito3.IncognitoState>()
            app.incognito3.IncognitoViewModel(
                executorFactory.defaultDispatcher(),
                remoteDataSource.createInteractor(liveData::postValue),
                liveData
            )
        }
        else -> throw IllegalArgumentException("cannot build $modelClass")
    } as T
}
