/*
 * Exposes incognito state as read-only live data and forwards toggle requests to an interactor.
 */
package app.incognito3

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import incognitodomain.IncognitoInteractor

class IncognitoViewModel(
    private val coroutineContext: CoroutineContext,
    private val interactor: IncognitoInteractor,
    val liveData: LiveData<IncognitoState>
) : ViewModel() {

    /**
     * The launch combines viewModelScope with the injected context, so clearing the view model
     * cancels the request. The call returns the launched Job.
     */
    fun enableIncognito(enabled: Boolean) = viewModelScope.launch(coroutineContext) {
        interactor.enableIncognito(enabled)
    }
}
