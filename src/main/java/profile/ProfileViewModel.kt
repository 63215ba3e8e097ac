package profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile2.Profile
import app.profile2.ProfileSubmit
import app.profile2.ProfileSubmitCallback
import kotlinx.coroutines.launch
import net.jalvivia.android.ixlenor.profile.core.ProfileException
import kotlin.coroutines.CoroutineContext

/**
 * Loads the member's profile and the capture steps to show ([ProfileSubmit]) and exposes it as a
 * [ProfileState].
 */
class ProfileViewModel(
    private val liveData: MutableLiveData<ProfileState>,
    private val profileSubmit: ProfileSubmit,
    private val coroutineContext: CoroutineContext
) : ViewModel() {

    val state: LiveData<ProfileState> get() = liveData

    fun load() {
        viewModelScope.launch(coroutineContext) { profileSubmit.submit() }
    }

    /** Posts what the load gives: the loaded profile or the error. */
    class Presenter(private val state: MutableLiveData<ProfileState>) : ProfileSubmitCallback {
        override fun onSuccess(profile: Profile) {
            state.postValue(ProfileState.Loaded(profile.isMan, profile.nickname, profile.steps, profile.currentStepIndex))
        }

        override fun onError(e: ProfileException) {
            state.postValue(ProfileState.Error)
        }
    }
}
