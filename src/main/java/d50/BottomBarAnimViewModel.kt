package d50

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Starts Hidden and Active unless other LiveData are passed in.
 */
class BottomBarAnimViewModel(
    private val visibilityMutableLiveData: MutableLiveData<VisibilityState> = MutableLiveData(VisibilityState.Hidden),
    private val activationMutableLiveData: MutableLiveData<ActivationState> = MutableLiveData(ActivationState.Active)
) : ViewModel() {

    /**
     * Read-only views; only show, hide, activate and deactivate change state.
     */
    val visibilityLiveData: LiveData<VisibilityState> = visibilityMutableLiveData
    val activationLiveData: LiveData<ActivationState> = activationMutableLiveData

    /**
     * Sets value rather than postValue, so call on the main thread.
     */
    fun show() {
        visibilityMutableLiveData.value = VisibilityState.Visible
    }

    fun hide() {
        visibilityMutableLiveData.value = VisibilityState.Hidden
    }

    fun activate() {
        activationMutableLiveData.value = ActivationState.Active
    }

    fun deactivate() {
        activationMutableLiveData.value = ActivationState.Inactive
    }
}
