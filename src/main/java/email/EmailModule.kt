package email

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import api.endpoints.AccountApi
import registration.email.EmailValidationInteractor
import kotlin.coroutines.CoroutineContext

class EmailModule(accountService: AccountApi, resources: Resources, coroutineContext: CoroutineContext) {

    val viewModel: EmailViewModel

    init {
        // postValue: the check runs on the given (background) context.
        val liveData = MutableLiveData<EmailResult>()
        val presenter = EmailPresenterImpl(liveData::postValue, resources)
        val interactor = EmailValidationInteractor(presenter, EmailRepositoryImpl(accountService))
        viewModel = EmailViewModel(interactor, liveData, coroutineContext)
    }
}
