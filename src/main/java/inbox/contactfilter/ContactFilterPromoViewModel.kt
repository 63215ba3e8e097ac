/*
 * Runs loading in viewModelScope with the injected context, so clearing the ViewModel cancels it;
 * the returned Job only tracks completion, and state is exposed via liveData.
 */
package inbox.contactfilter

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.inbox.promo.PromoLoader
import inbox.contactfilter.promo.ContactFilterPromoState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ContactFilterPromoViewModel(
    private val coroutineContext: CoroutineContext,
    val liveData: LiveData<ContactFilterPromoState>,
    private val interactor: PromoLoader
) : ViewModel() {

    fun load(aboId: String): Job = viewModelScope.launch(coroutineContext) {
        interactor.load(aboId)
    }
}
