/*
 * Runs the loader in viewModelScope on the injected context, so the work is cancelled with the
 * view model. The given LiveData is exposed but never written here.
 */
package criteria.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.criteria.CriteriaLoader
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class CriteriaViewModel(
    private val coroutineContext: CoroutineContext,
    val liveData: LiveData<CriteriaState>,
    private val interactor: CriteriaLoader
) : ViewModel() {

    fun loadCriteria() {
        viewModelScope.launch(coroutineContext) {
            interactor.load()
        }
    }
}
