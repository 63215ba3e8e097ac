/*
 * Holds the shared bottom navigation state and starts refreshes of it; results arrive through
 * liveData, not as a return value.
 */
package bottomnavigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bottomnavigation2.BottomNavigationInteractor
import bottomnavigation3.BottomNavigationState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

internal class BottomNavigationViewModel(
    private val coroutineContext: CoroutineContext,
    private val interactor: BottomNavigationInteractor,
    val liveData: LiveData<BottomNavigationState>
) : ViewModel() {

    fun load() {
        // Launched in viewModelScope with the injected context, so a pending refresh is cancelled
        // when the ViewModel is cleared.
        viewModelScope.launch(coroutineContext) {
            interactor.refresh()
        }
    }
}
