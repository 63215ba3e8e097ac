/*
 * Reads opt-in values from the store off the main thread, maps them to an OptinState and publishes
 * it through liveData. On creation it subscribes to the store so each change reloads, and it
 * unsubscribes when cleared.
 */
package app.settings.alerts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import optin3.OptinState
import settings.alerts.OptinsStore

class AlertsGetViewModel(
    private val ioContext: CoroutineContext,
    private val store: OptinsStore,
    private val alertsMapper: AlertsMapper,
    // region Inputs
    private val mutableLiveData: MutableLiveData<OptinState> = MutableLiveData()

    // endregion
) : ViewModel() {

    val liveData = mutableLiveData as LiveData<OptinState>

    /**
     * One stored lambda instance, so removeObserver receives the same reference that addObserver
     * got.
     */
    private val reloadAction = {
        load()
    }

    init {
        store.addObserver(reloadAction)
    }

    override fun onCleared() {
        store.removeObserver(reloadAction)
    }

    /**
     * Writes one optin off the main thread; the store's change then reloads the groups.
     */
    fun setOptin(id: String, enabled: Boolean) {
        viewModelScope.launch(ioContext) { store.setOptin(id, enabled) }
    }

    // region Other
    fun load() {
        viewModelScope.launch {
            val values = withContext(ioContext) {
                alertsMapper.map(store.get())
            }
            // Runs back on the viewModelScope main dispatcher, so value is set directly; a null
            // mapping result is published unchanged.
            mutableLiveData.value = values
        }
    }
    // endregion
}
