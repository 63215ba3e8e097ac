/*
 * Keeps a one-way state: show applies only while no value is set, so once hide runs these methods
 * never bring it back.
 */
package inbox.conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class VisibilityViewModel(mutableLiveData: MutableLiveData<Visibility>) : ViewModel() {

    private val visibilityState = mutableLiveData
    val visibility: LiveData<Visibility> = mutableLiveData

    fun show() {
        if (visibilityState.value == null) {
            visibilityState.value = Visibility.SHOW
        }
    }

    fun hide() {
        // The check avoids re-notifying observers with an unchanged HIDE.
        if (visibilityState.value != Visibility.HIDE) {
            visibilityState.value = Visibility.HIDE
        }
    }
}
