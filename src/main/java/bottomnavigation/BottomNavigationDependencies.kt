/*
 * Connects the bottom navigation interactor to a presenter, an Nrc repository and a counter
 * repository, and exposes the presenter's output as LiveData. The presenter pushes each new
 * BottomNavigationState into the private MutableLiveData, and observers read it through state.
 */
package bottomnavigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.endpoints.BoostApi
import api.endpoints.IncognitoService
import app.counters.CounterReader
import app.counters.repository2.CounterRepositoryImpl
import app.counters.repository2.NrcRepositoryImpl
import bottomnavigation2.BottomNavigationInteractor
import bottomnavigation2.BottomNavigationInteractorImpl
import bottomnavigation3.BottomNavigationPresenterImpl
import bottomnavigation3.BottomNavigationState
import java.time.Clock
import remoteconfig.RemoteConfigProvider

class BottomNavigationDependencies(
    private val boostService: BoostApi,
    private val incognitoService: IncognitoService,
    private val counterStoreReader: CounterReader,
    private val remoteConfig: RemoteConfigProvider,
    private val clock: Clock
) {
    private val mutableState: MutableLiveData<BottomNavigationState> = MutableLiveData()
    val state: LiveData<BottomNavigationState> = mutableState
    /**
     * This must be declared after mutableState, because initializers run in order and
     * createInteractor captures mutableState; moving it above would bind postValue to an
     * uninitialised field.
     */
    val interactor = createInteractor()

    private fun createInteractor(): BottomNavigationInteractor {
        // postValue may be called from any thread and delivers the value on the main thread, so
        // the presenter can publish from background work.
        val presenter = BottomNavigationPresenterImpl(mutableState::postValue, remoteConfig)
        val nrcRepository = NrcRepositoryImpl(boostService, incognitoService, clock)
        val counterRepository = CounterRepositoryImpl(counterStoreReader)
        return BottomNavigationInteractorImpl(presenter, nrcRepository, counterRepository, remoteConfig)
    }

}
