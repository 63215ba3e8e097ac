/*
 * Asks the interactor to load the selected category in viewModelScope on the given context, and
 * the job is cancelled when the ViewModel is cleared. Nothing is returned here; state reaches
 * observers only through the liveData passed in.
 */
package discover.items

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import discovery.DiscoverCategory
import app.discover2.DiscoverItemsInteractor
import kotlin.coroutines.CoroutineContext

class DiscoverItemsViewModel(
    val liveData: LiveData<DiscoverItemsViewState>,
    private val interactor: DiscoverItemsInteractor,
    private val coroutineContext: CoroutineContext
) : ViewModel() {

    fun load(category: DiscoverCategory) {
        viewModelScope.launch(coroutineContext) {
            interactor.onCategorySelected(category)
        }
    }

}
