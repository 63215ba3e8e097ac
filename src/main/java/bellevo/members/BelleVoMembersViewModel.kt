package bellevo.members

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bellevo.view.BelleVoViewState
import gender.Gender
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class BelleVoMembersViewModel(
    private val interactor: BelleVoMembersInteractor,
    val liveData: LiveData<BelleVoViewState>,
    private val coroutineContext: CoroutineContext
) : ViewModel() {

    /**
     * Names the matched member; the rights check with that member starts at once.
     */
    fun setUserProperties(aboId: String, nickname: String, gender: Gender?) {
        viewModelScope.launch(coroutineContext) {
            interactor.load(aboId, nickname, gender)
        }
    }
}
