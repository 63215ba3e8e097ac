package profilefull

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile.full.ProfileFullLoader
import kotlinx.coroutines.launch
import profile.fullview.ProfileFullViewState
import kotlin.coroutines.CoroutineContext

/**
 * liveData is the same instance the loader's presenter posts to, so the view observes results
 * produced by getProfile.
 */
class GetProfileFullUserViewModel(
    val liveData: LiveData<ProfileFullViewState>,
    private val interactor: ProfileFullLoader,
    private val coroutineContext: CoroutineContext
) : ViewModel() {
    /**
     * Each call starts a new load in viewModelScope, cancelled when the view model is cleared;
     * repeated calls can run concurrently.
     */
    fun getProfile() = viewModelScope.launch(coroutineContext) { interactor.load() }
}
