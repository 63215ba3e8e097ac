/*
 * Sends the opt-in choice to the account service in the background. updateOptIn launches a
 * coroutine in viewModelScope on the injected context. An unsuccessful response and an XlException
 * are both logged, not rethrown, and the caller gets no result.
 */
package marketing.layer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.endpoints.AccountApi
import logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.accounts.optins.JsonOptins

class UpdateSettingsAlertsViewModel (
    private val coroutineContext: CoroutineContext,
    private val accountService: AccountApi,
) : ViewModel() {

    fun updateOptIn(optin: JsonOptins){
        // The job belongs to viewModelScope, so it is cancelled when this view model is cleared.
        viewModelScope.launch(coroutineContext) {

            try {
                val putResponse = accountService.putOptins(optin)
                if (!putResponse.isSuccessful) {
                    Logger.warn(putResponse.cause, "request not successful")
                }
            }
            catch (xlException: XlException){
                Logger.error(xlException)
            }
        }
    }
}
