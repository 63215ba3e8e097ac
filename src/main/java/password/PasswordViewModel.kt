package password

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.form.password.PasswordFormContract
import app.form.password.PasswordResult
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class PasswordViewModel(
    private val repository: PasswordRepository,
    private val presenter: PasswordFormContract,
    val liveData: LiveData<PasswordResult>,
    private val coroutineContext: CoroutineContext
) : ViewModel() {

    fun validate(password: String, nickname: String?) {
        viewModelScope.launch(coroutineContext) {
            try {
                repository.checkPassword(password, nickname)
                presenter.showSuccess(password)
            } catch (e: Throwable) {
                presenter.showError(e)
            }
        }
    }
}
