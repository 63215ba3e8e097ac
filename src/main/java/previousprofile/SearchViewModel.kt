package previousprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared per activity by the discover tab and its feeds: whether the previous-profile button is
 * shown, for which profile, and the popup that introduces it.
 */
class SearchViewModel : ViewModel() {

    private val mutableState = MutableLiveData<PreviousProfileState>()
    val state: LiveData<PreviousProfileState> = mutableState

    /** Shows the button for the profile it last held. */
    fun show() {
        val profileId = (mutableState.value as? PreviousProfileState.Shown)?.profileId
        mutableState.value = PreviousProfileState.Shown(visible = true, profileId = profileId, popup = null)
    }

    /** Another feed was selected: the button is hidden until a feed has a previous profile again. */
    fun reset() {
        mutableState.value = PreviousProfileState.Shown(visible = false, profileId = null, popup = null)
    }
}
