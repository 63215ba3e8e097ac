/*
 * Exposes an incognito promotion state stream to the UI and, on request, runs an injected action
 * in a coroutine bound to this view model's lifetime.
 */
package app.incognito2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callback3.Runnable0
import core.events.IncognitoPromotionState
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class IncognitoViewModel(
        private val coroutineContext: CoroutineContext,
        private val interactor: Runnable0,
        val liveData: LiveData<IncognitoPromotionState>,
) : ViewModel() {

    fun handleIncognito() {
        // Runs in viewModelScope with the injected context, so the action is cancelled once the
        // view model is cleared.
        viewModelScope.launch(coroutineContext) {
            interactor.run()
        }
    }
}
