/*
 * Starts a password change on the injected coroutine context and hands the request to the
 * ModifyPasswordAction. State arrives through liveData, which the factory also wires as that
 * action's output.
 */
package app.account.password

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.password.ModifyPasswordAction
import app.password.ModifyPasswordRequest
import app.password.state.ModifyPasswordState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class ModifyPasswordViewModel(private val coroutineContext: CoroutineContext,
                                       private val interactor: ModifyPasswordAction,
                                       val liveData: LiveData<ModifyPasswordState>) : ViewModel() {

    fun update(request: ModifyPasswordRequest): Job {
        // The returned Job is cancelled with viewModelScope when the view model is cleared.
        return viewModelScope.launch(coroutineContext) {
            interactor.modify(request)
        }
    }
}
