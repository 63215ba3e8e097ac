package email

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import registration.email.EmailValidationUseCase
import kotlin.coroutines.CoroutineContext

class EmailViewModel(
    private val useCase: EmailValidationUseCase,
    val liveData: LiveData<EmailResult>,
    private val coroutineContext: CoroutineContext
) : ViewModel() {

    fun validate(email: String) {
        viewModelScope.launch(coroutineContext) {
            useCase.validate(email)
        }
    }
}
