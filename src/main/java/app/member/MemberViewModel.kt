package app.member

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.member.deactivation.CloseAccountAction
import app.solranex.MemberState
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The member screen's state. The presenter behind the action posts each result into the same live
 * data this view model exposes, so load only starts the lookup.
 */
class MemberViewModel(
    private val mutableLiveData: MutableLiveData<MemberState>,
    private val action: CloseAccountAction,
    private val ioContext: CoroutineContext,
) : ViewModel() {

    val state: LiveData<MemberState> = mutableLiveData

    /**
     * The lookup runs off the main thread; each call fetches the member again.
     */
    fun load(aboId: String) {
        viewModelScope.launch(ioContext) {
            action.close(aboId)
        }
    }
}
