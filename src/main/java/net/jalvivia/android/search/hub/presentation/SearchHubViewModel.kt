package net.jalvivia.android.search.hub.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.jalvivia.android.api.xl.models.apixl.savedsearches.JsonSearch
import net.jalvivia.android.savedsearches.store.SavedSearchesStore
import net.jalvivia.android.savedsearches.store.SavedSearchesStoreException
import search.filters.SearchCriteria
import kotlin.coroutines.CoroutineContext

class SearchHubViewModel(
    private val store: SavedSearchesStore,
    private val coroutineContext: CoroutineContext
) : ViewModel() {

    private val mutableState = MutableLiveData<SearchHubViewState>()
    val state: LiveData<SearchHubViewState> = mutableState

    /** Unless [keepItems], the list shown is replaced by the loading card until the store answers. */
    fun load(keepItems: Boolean) {
        if (!keepItems) mutableState.value = SearchHubViewState.Loaded(listOf(LoadingSearchHubItem))
        viewModelScope.launch(coroutineContext) {
            val items = try {
                store.get().map { it.toItem() }.let { if (it.isEmpty()) listOf(EmptySavedSearchItem) else it + NewSavedSearchItem }
            } catch (exception: SavedSearchesStoreException) {
                listOf(ErrorSearchHubItem)
            }
            mutableState.postValue(SearchHubViewState.Loaded(items))
        }
    }

    private fun JsonSearch.toItem(): SavedSearchItem {
        val location = parameters.distance.takeIf { parameters.city != null || parameters.latitude != null }?.let {
            SearchCriteria.Location(it, parameters.latitude ?: 0.0, parameters.longitude ?: 0.0, parameters.city)
        }
        val criteria = SearchCriteria(parameters.isOnline == 1, location, parameters.age?.let { SearchCriteria.Criterion.Range(it.min, it.max) })
        return SavedSearchItem(id, name, email_frequency > 0, criteria.toQueryMap(), new_profiles_counter)
    }
}
