/*
 * Starts a load through the injected loader and exposes the supplied liveData, which this class
 * reads and writes nowhere, for observers of the state.
 */
package incognito2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.incognito.IncognitoLoader
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class IncognitoViewModel(
    private val coroutineContext: CoroutineContext,
    private val interactor: IncognitoLoader,
    val liveData: LiveData<IncognitoState>
) : ViewModel() {

    /**
     * Runs in viewModelScope with the injected context, so the load is cancelled when the view
     * model is cleared.
     */
    fun fetchIncognito() = viewModelScope.launch(coroutineContext) {
        interactor.load()
    }
}
