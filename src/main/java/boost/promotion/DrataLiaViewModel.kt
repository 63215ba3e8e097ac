/*
 * Runs the interactor's execute in viewModelScope with the injected context, so the work is
 * cancelled when the ViewModel is cleared.
 */
package boost.promotion

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import dratalia.DrataLiaUseCase
import kotlin.coroutines.CoroutineContext

class DrataLiaViewModel(
        private val coroutineContext: CoroutineContext,
        private val interactor: DrataLiaUseCase,
        val liveData: LiveData<BoostPromotionState>
) : ViewModel() {


    /**
     * Each call starts a new coroutine; the returned Job lets callers join or cancel it.
     */
    fun drataLia(): Job =
            viewModelScope.launch(coroutineContext) {
                interactor.execute()
            }
}
