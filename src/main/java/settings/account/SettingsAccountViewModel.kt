/*
 * Starts the account load on coroutineContext and exposes the account state read-only. This class
 * never writes that state; it is filled by whatever shares the LiveData passed in.
 */
package settings.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import settings.account2.SettingsAccountPresenter as SettingsAccountInteractor
import settings.account3.SettingsAccountState

class SettingsAccountViewModel(
    private val interactor: SettingsAccountInteractor,
    liveData: LiveData<SettingsAccountState>,
    private val coroutineContext: CoroutineContext
) : ViewModel() {

    val state: LiveData<SettingsAccountState> = liveData

    fun loadAccount() {
        viewModelScope.launch(coroutineContext) { interactor.getAccount() }
    }

}
