/*
 * Resends the account validation email and reports the outcome as an EmailResendState. resendEmail
 * makes the account calls on coroutineContext, then launches on coroutineMainContext to set the
 * value, so state is only written from the main context. On success the state carries the
 * account's email; any other outcome resets it to EmailResendIdle.
 */
package settings.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.endpoints.AccountApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import settings.account3.EmailResendState

class EmailViewModel(
    private val mutableLiveData: MutableLiveData<EmailResendState>,
    private val accountService: AccountApi,
    private val coroutineContext: CoroutineContext,
    private val coroutineMainContext: CoroutineContext
) : ViewModel() {

    /**
     * Read-only view of the injected holder, so only this class writes the state.
     */
    val state: LiveData<EmailResendState> = mutableLiveData

    private fun emailResendError(){
        viewModelScope.launch(coroutineMainContext) {
            mutableLiveData.value = EmailResendState.EmailResendIdle
        }
    }
    
    fun resendEmail(){
        viewModelScope.launch(coroutineContext) {
            try {
                if(accountService.resendValidationEmail().isSuccessful){
                    val response = accountService.getMeAccount().body
                    // A null account and a null email both fall through to the idle reset.
                    response?.jsonAccount?.let { account ->
                        account.email?.let { email ->
                            accountService.getMeAccount()
                            viewModelScope.launch(coroutineMainContext) {
                                mutableLiveData.value = EmailResendState.EmailResendSuccess(email)
                            }
                        } ?: emailResendError()
                    } ?: emailResendError()
                }
                else {
                    emailResendError()
                }
            }
            catch (e : XlException) {
                Logger.logError(e)
                emailResendError()
            }

        }


    }

}
