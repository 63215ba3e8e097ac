/*
 * Exposes read-only profile view state and starts a load on request; results reach observers only
 * through liveData, not through a return value.
 */
package profilefull

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile.full.ProfileFullLoader
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import profile.fullview.ProfileFullViewState

/**
 * The member's own full profile: the loader's presenter posts into [liveData].
 */
class GetProfileFullUserViewModel(
    val liveData: LiveData<ProfileFullViewState>,
    private val interactor: ProfileFullLoader,
    private val coroutineContext: CoroutineContext
) : ViewModel() {

    fun loadProfile() {
        // Each call launches a new coroutine in viewModelScope, so it is cancelled when the
        // ViewModel is cleared; repeated calls are not deduplicated.
        viewModelScope.launch(coroutineContext) {
            interactor.load()
        }
    }
}
