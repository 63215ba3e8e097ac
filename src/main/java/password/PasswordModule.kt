package password

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import api.endpoints.AccountApi
import app.form.password.PasswordFormPresenter
import app.form.password.PasswordResult
import kotlin.coroutines.CoroutineContext

class PasswordModule(accountService: AccountApi, resources: Resources, coroutineContext: CoroutineContext) {

    val viewModel: PasswordViewModel

    init {
        val liveData = MutableLiveData<PasswordResult>()
        viewModel = PasswordViewModel(
            PasswordRepository(accountService),
            PasswordFormPresenter(liveData::postValue, resources),
            liveData,
            coroutineContext
        )
    }
}
