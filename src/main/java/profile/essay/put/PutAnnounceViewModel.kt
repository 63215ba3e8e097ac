/*
 * Saves the member's announce text. It cleans the input, stores it on the I/O context, and then
 * reports success or error through state.
 */
package profile.essay.put

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources6.AnnounceStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import net.jalvivia.android.member.store.MemberMeStoreException
import inputcleaner.InputTextCleaner
import inputcleaner.DefaultInputTextCleaner
import kotlin.coroutines.CoroutineContext

class PutAnnounceViewModel(
    private val ioContext: CoroutineContext,
    private val store: AnnounceStore,
    private val mutableLiveData: MutableLiveData<PutAnnounceState> = MutableLiveData(),
    private val inputTextCleaner: InputTextCleaner = DefaultInputTextCleaner()
) : ViewModel() {

    internal val state: LiveData<PutAnnounceState> = mutableLiveData

    fun put(announce: String) {
        viewModelScope.launch {
            try {
                // Only the store call moves to ioContext. The LiveData is set back on
                // viewModelScope's main dispatcher, which is why value is used rather than
                // postValue.
                withContext(ioContext) {
                  store.setAnnounce(inputTextCleaner.clean(announce))
                }
                mutableLiveData.value = PutAnnounceState.SuccessState
            } catch (exception: MemberMeStoreException) {
                Logger.error(exception)
                mutableLiveData.value = PutAnnounceState.ErrorState
            }
        }
    }
}
