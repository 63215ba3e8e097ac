/*
 * Checks the remaining GalbeZa quota before a message is upgraded. One coroutine on viewModelScope
 * fetches the quota on the io context and turns transport, status and body problems into
 * UpgradeGalbeZaException. It then reports exactly one UpgradeState through the callback. The
 * coroutine is tied to the view model, so it is cancelled when the view model is cleared.
 */
package upgrade.galbeza

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.endpoints.GalbeZaQuotaApi
import api.response.Response
import conversation2.SendMessage
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.galbeza.JsonGalbeZaQuotas
import net.jalvivia.android.inbox.upgrade.galbeza.dialog.UpgradeGalbeZaException

class UpgradeGalbeZaViewModel(
    private val io: CoroutineContext,
    private val quotasService: GalbeZaQuotaApi
) : ViewModel() {

    /**
     * Fetches remaining quota on io, then reports one UpgradeState on the view model scope; only
     * UpgradeGalbeZaException is caught, so other failures propagate.
     */
    fun checkStockAndUpgrade(message: SendMessage, display: (UpgradeState) -> Unit) {
        viewModelScope.launch {
            try {
                // Only the network call and the parsing run on io. The branch on the result and
                // the display call run back on viewModelScope's context.
                val galbeZaQuotas = withContext(io) {
                    try {
                        quotasService.getQuotas()
                    } catch (exception: XlException) {
                        throw UpgradeGalbeZaException("Network error", exception)
                    }.let { response: Response<JsonGalbeZaQuotas> ->
                        if (!response.isSuccessful) {
                            // For a non-successful response, the message includes the status code
                            // (for example 503), and the response's cause is kept.
                            throw UpgradeGalbeZaException("Request not successful (${response.code})", response.cause)
                        }
                        try {
                            val jsonPojo: JsonGalbeZaQuotas = requireNotNull(response.body) {
                                // This throws directly from the lazy message block. The
                                // surrounding catch then re-wraps it as a parsing error.
                                throw UpgradeGalbeZaException("Body is null", response.cause)
                            }
                            jsonPojo.remaining
                        } catch (parseException: Throwable) {
                            throw UpgradeGalbeZaException("Parsing error", parseException)
                        }
                    }
                }
                // A remaining quota of 3 leads to DoUpgrade. A quota of 0 or any negative count
                // leads to NoStock.
                if (galbeZaQuotas > 0) {
                    // The upgraded message is a copy made with "super_message" as its first copy
                    // argument. The original message is left unchanged.
                    display(UpgradeState.DoUpgrade(message.copy("super_message")))
                } else {
                    display(UpgradeState.NoStock)
                }
            } catch (exception: UpgradeGalbeZaException) {
                // The failure is logged, then the UI is told that the upgrade failed rather than
                // receiving no callback at all.
                Logger.log(exception)
                display(UpgradeState.UpgradeFailed)
            }
        }
    }
}
