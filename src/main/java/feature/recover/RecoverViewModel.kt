package feature.recover

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.endpoints.AccountApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.accounts.passwordrecovery.PasswordRecovery
import net.jalvivia.android.api.xl.models.apixl.accounts.passwordrecovery.PasswordRecoveryItem
import net.jalvivia.android.api.xl.models.apixl.accounts.passwordrecovery.PasswordRecoveryMetas

/**
 * Asks the account service to send the password recovery mail and publishes the outcome.
 */
class RecoverViewModel(
    private val ioContext: CoroutineContext,
    private val accountService: AccountApi
) : ViewModel() {

    private val mutableResult = MutableLiveData<CarouselItem>()

    @JvmField
    val result: LiveData<CarouselItem> = mutableResult

    fun submit(email: String, captchaToken: String?) {
        viewModelScope.launch {
            mutableResult.value = withContext(ioContext) {
                try {
                    val response = accountService.postPasswordRecovery(
                        PasswordRecovery(PasswordRecoveryItem(email), PasswordRecoveryMetas(captchaToken))
                    )
                    if (response.isSuccessful()) CarouselItem.ElneTor else CarouselItem.Failed
                } catch (e: XlException) {
                    CarouselItem.Failed
                }
            }
        }
    }
}
