/*
 * Exposes a view state it is given, and on loadAds asks the interactor to refresh.
 */
package app.advertising

import advertising.interactor.AdvertisingInteractor
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import net.jalvivia.android.advertising.core.AdvertisingViewState

class AdvertisingViewModel2(
        private val interactor: AdvertisingInteractor,
        val liveData: LiveData<AdvertisingViewState>,
        private val coroutineContext: CoroutineContext) : ViewModel() {

    /**
     * The refresh runs in viewModelScope with the given context added, so it is cancelled when the
     * view model is cleared. The returned Job lets callers wait for it or cancel it.
     */
    fun loadAds() = viewModelScope.launch(coroutineContext) {
        interactor.refresh()
    }
}
