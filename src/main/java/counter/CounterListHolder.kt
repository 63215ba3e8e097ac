/*
 * Owns a counter view-state LiveData and an interactor wired to publish into it. The presenter
 * inside the interactor delivers each state through postValue, which may be called from background
 * threads. Callers observe counterState and trigger updates through interactor.
 */
package counter

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.endpoints.ContactFilterApi
import app.counter.CounterListInteractor
import app.counter.CounterListInteractorImpl
import app.counters.CounterReader
import app.counters.repository.CounterListRepositoryImpl
import counters.CounterPresenter
import counters.CounterViewState

class CounterListHolder(
    private val counterStoreReader: CounterReader,
    private val contactFilterService: ContactFilterApi,
    private val resources: Resources
) {

    private fun createInteractor(): CounterListInteractorImpl {
        return CounterListInteractorImpl(
            CounterListRepositoryImpl(
                contactFilterService,
                counterStoreReader
            ),
            CounterPresenter(
                resources,
                counterLiveData::postValue
            )
        )
    }

    /**
     * This must stay declared before interactor. Properties initialize in order, and
     * createInteractor binds a reference to this field, which would still be unset if interactor
     * came first.
     */
    private val counterLiveData = MutableLiveData<CounterViewState>()
    val counterState: LiveData<CounterViewState>  = counterLiveData
    val interactor: CounterListInteractor = createInteractor()
}
