/*
 * Runs the interactor's load in viewModelScope using the injected context, so it is cancelled when
 * the ViewModel is cleared; the returned Job lets callers join or cancel it.
 */
package promo

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import promodomain.PromoInteractor
import app.promo.presentation.PromoState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProductPromoViewModel(
    private val coroutineContext: CoroutineContext,
    val liveData: LiveData<PromoState>,
    private val interactor: PromoInteractor,
) : ViewModel() {

    fun load(): Job {
        return viewModelScope.launch(coroutineContext) {
            interactor.load()
        }
    }
}
