/*
 * Publishes access button states through LiveData; each call replaces the whole state, and
 * assigning value must happen on the main thread.
 */
package accessbutton

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.coachmark.BasicCoachmark

class AccessButtonViewModel(private val mutableState: MutableLiveData<AccessButtonState> = MutableLiveData()) : ViewModel() {

    val state: LiveData<AccessButtonState> = mutableState

    fun show(aboId: String, coachmark: BasicCoachmark?) {
        mutableState.value = AccessButtonState.AccessButton(true, aboId, coachmark)
    }

    fun hide() {
        // Keeps an AccessButton but invisible, dropping aboId and coachmark, unlike
        // hideCompletely, which emits Hidden.
        mutableState.value = AccessButtonState.AccessButton(false)
    }

    fun hideCompletely() {
        mutableState.value = AccessButtonState.Hidden
    }
}
