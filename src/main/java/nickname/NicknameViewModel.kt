package nickname

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nicknamecore.NicknameRepository
import kotlin.coroutines.CoroutineContext

class NicknameViewModel(
    private val repository: NicknameRepository,
    private val errorMessage: (Throwable) -> String,
    private val mutableLiveData: MutableLiveData<NicknameResult>,
    private val coroutineContext: CoroutineContext
) : ViewModel() {

    val liveData: LiveData<NicknameResult> = mutableLiveData

    fun validate(nickname: String) {
        viewModelScope.launch(coroutineContext) {
            val result = try {
                repository.validateNickname(nickname)
                NicknameResult.Success(nickname)
            } catch (e: Throwable) {
                NicknameResult.Error(errorMessage(e))
            }
            mutableLiveData.postValue(result)
        }
    }
}
