/*
 * Runs conversation loads for a view: load starts a coroutine in viewModelScope with the injected
 * context and passes its arguments to the interactor, whose results arrive through state rather
 * than as a return value.
 */
package conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.event.ViewState
import conversation2.ConversationLoader
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class ConversationViewModel(
    coroutineContext: CoroutineContext,
    liveData: LiveData<ViewState>,
    interactor: ConversationLoader
) :
    ViewModel() {


    /**
     * Each call starts a new coroutine and returns its Job, and earlier loads are not cancelled
     * here.
     */
    fun load(aboId : String, isFresh: Boolean, withTrafficLight : Boolean = false) = viewModelScope.launch(coroutineContext) {
        interactor.loadConversation(aboId, isFresh, withTrafficLight)
    }

    private val interactor = interactor
    private val coroutineContext = coroutineContext
    val state = liveData

}
