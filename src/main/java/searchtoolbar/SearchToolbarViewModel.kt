/*
 * Posts toolbar states only while the remote feature flag is on. When it is off, hide and show do
 * nothing, so state keeps its last value or stays unset.
 */
package searchtoolbar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import remoteconfig.RemoteConfigProvider
import searchtoolbar.SearchToolbarState.Idle
import searchtoolbar.SearchToolbarState.Show

class SearchToolbarViewModel(
    private val remoteConfig: RemoteConfigProvider
) : ViewModel() {

    fun isSearchListEnabled(): Boolean {
        // Comparing with true treats a null flag value as disabled.
        return remoteConfig.getNamespace("feature-flip").getBoolean("mnm_search_list") == true
    }

    val state = MutableLiveData<SearchToolbarState>()

    fun hide() {
        if (isSearchListEnabled()) {
            // postValue lets hide and show be called from background threads.
            state.postValue(Idle)
        }
    }

    fun show(searchViewMode: SearchViewMode, resultsCount: String? = null) {
        if (isSearchListEnabled()) {
            state.postValue(Show(searchViewMode, resultsCount))
        }
    }
}
