/*
 * Holds a state LiveData passed in from outside and starts interactor loads.
 */
package app.promo.boost

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import lanmeria.ElsaDexLoader

internal class ElsaDexViewModel(
    private val coroutineContext: CoroutineContext,
    private val interactor: ElsaDexLoader,
    val liveData: LiveData<ElsaDexState>
) : ViewModel() {

    // Actions
    fun get() = viewModelScope.launch(context = coroutineContext) {
        // Runs on the supplied context inside viewModelScope, so it is cancelled when the
        // ViewModel is cleared.
        interactor.get()
    }

}
