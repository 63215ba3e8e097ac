/*
 * Runs the access interactor in the ViewModel's scope. Its results reach the UI through the
 * supplied LiveData.
 */
package contactfilter5

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contact.filter.ContactFilterAccessState
import contactfilter7.ContactFilterAccessInteractor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class ContactFilterAccessViewModel(
    private val coroutineContext: CoroutineContext,
    public val liveData: LiveData<ContactFilterAccessState>,
    private val interactor: ContactFilterAccessInteractor,
) : ViewModel() {
    /**
     * Each call starts a new coroutine, which is cancelled when the ViewModel is cleared.
     */
    fun loadAccess() = viewModelScope.launch(coroutineContext) {
        interactor.execute()
    }
}
