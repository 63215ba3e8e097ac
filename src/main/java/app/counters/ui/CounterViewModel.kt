/*
 * Exposes one store counter as LiveData of type T, where the subclass's mapCount turns the raw
 * count into T and value is the starting state. subscribeCounter loads the count once and
 * registers a store observer that reloads it on each change. onCleared removes that observer. Each
 * load runs through launchCounterTask with ioContext and posts the mapped result.
 */
package app.counters.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.counters.CounterType
import app.counters.CountersStore
import app.coroutines.launchCounterTask
import kotlin.coroutines.CoroutineContext
import net.jalvivia.android.counters.store.CountersStoreException

abstract class CounterViewModel<T>(
    private val ioContext: CoroutineContext,
    private val countersStore: CountersStore,
    val value: T,
    private val counterType: CounterType
) : ViewModel() {

    private var updateCallback: (() -> (Unit))? = null

    private val mutableLiveData = MutableLiveData(value)

    val liveData: LiveData<T> = mutableLiveData

    abstract fun mapCount(count: Int): T

    public override fun onCleared() {
        updateCallback?.let {
            countersStore.unobserve(counterType, it)
        }
    }

    fun subscribeCounter() {
        // The null check makes later calls do nothing, so repeated subscribes do not register a
        // second observer.
        if (updateCallback == null) {
            updateCounter()

            // Kept in updateCallback so onCleared can unobserve this same lambda instance.
            val callback = { updateCounter() }
            countersStore.observe(counterType, callback)

            updateCallback = callback
        }
    }

    fun updateCounter() {
        launchCounterTask(
            ioContext,
            mutableLiveData::postValue,
            value,
            CountersStoreException::class
        ) {
            mapCount(countersStore.get(counterType))
        }
    }

}
