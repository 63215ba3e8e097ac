package net.jalvivia.android.savedsearches.delete.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.endpoints.SavedSearchApi
import kotlinx.coroutines.launch
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.savedsearches.delete.core.DeleteSavedSearchException
import kotlin.coroutines.CoroutineContext

/**
 * Deletes one saved search on the backend (DELETE /saved_searches/{id}).
 */
class DeleteSavedSearchViewModel(
    private val service: SavedSearchApi,
    private val coroutineContext: CoroutineContext
) : ViewModel() {

    private val mutableState = MutableLiveData<DeleteSavedSearchState>()
    val state: LiveData<DeleteSavedSearchState> = mutableState

    fun delete(id: Int) {
        viewModelScope.launch(coroutineContext) {
            mutableState.postValue(
                try {
                    val response = service.deleteSavedSearches(listOf(id.toString()))
                    if (!response.isSuccessful) throw DeleteSavedSearchException("Request not successful (${response.code})", response.cause)
                    DeleteSavedSearchState.Success(id)
                } catch (exception: XlException) {
                    DeleteSavedSearchState.Error(DeleteSavedSearchException("Network error", exception))
                } catch (exception: DeleteSavedSearchException) {
                    DeleteSavedSearchState.Error(exception)
                }
            )
        }
    }
}
