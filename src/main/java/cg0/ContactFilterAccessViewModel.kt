/*
 * Runs the contact filter access check in the view model's scope; results reach the UI only
 * through liveData, which the interactor's presenter feeds.
 */
package cg0

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import contactfilter.ContactFilterAccess
import contactfilter.ContactFilterDisplayState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ContactFilterAccessViewModel(
    private val coroutineContext: CoroutineContext,
    val liveData: LiveData<ContactFilterDisplayState>,
    val interactor: ContactFilterAccess,
) : ViewModel() {

    /**
     * The launched job is cancelled when the view model is cleared.
     */
    fun startAccessCheck(
    ): Job = viewModelScope.launch(coroutineContext) {
        interactor.execute()
    }

}
