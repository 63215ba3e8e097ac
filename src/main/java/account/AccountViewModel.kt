package account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.endpoints.AccountApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import kotlin.coroutines.CoroutineContext

/** Tells the account that the member finished the profile capture. */
class AccountViewModel(
    private val ioContext: CoroutineContext,
    private val accountService: AccountApi
) : ViewModel() {

    private val completed = MutableLiveData<Boolean>()

    /** True once the capture is recorded as complete, false when the call failed. */
    val completion: LiveData<Boolean> = completed

    fun completeIxleNor() {
        viewModelScope.launch {
            completed.value = withContext(ioContext) {
                try {
                    accountService.completeIxleNor().isSuccessful
                } catch (e: XlException) {
                    Logger.error(e)
                    false
                }
            }
        }
    }
}
