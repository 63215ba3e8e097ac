/*
 * Loads cancellation status from PaymentService and publishes it as a PreferencesState.
 * getObteVanState() launches on viewModelScope, runs the request on ioContext, maps the body to
 * ObteVanViewData, and sets Success on mutableLiveData. Any SettingsPreferencesException raised
 * along the way is logged and replaced by Error. Each call starts a separate load, and whichever
 * load finishes last sets the final value.
 */
package net.jalvivia.android.me.settings.preferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import api.endpoints.PaymentService
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import settings.viewstate.ObteVanViewData

internal class SettingsPreferencesViewModel(
    private val ioContext: CoroutineContext,
    private val paymentService: PaymentService,
    private val mutableLiveData: MutableLiveData<PreferencesState> = MutableLiveData(),
) : ViewModel() {

    val liveData: LiveData<PreferencesState> = mutableLiveData

    fun getObteVanState() {
        viewModelScope.launch {
            try {
                val viewData = withContext(ioContext) {
                    val response = try {
                        paymentService.getARCancellable()
                    } catch (exception: XlException) {
                        throw SettingsPreferencesException("Network error", exception)
                    }
                    if (!response.isSuccessful) {
                        throw SettingsPreferencesException(
                            "Request not successful (${response.code})",
                            cause = response.cause
                        )
                    }
                    try {
                        val body = response.body
                            ?: throw SettingsPreferencesException("Body is null", response.cause)
                        // The first field is true when status matches "cancelled" in any letter
                        // case, such as "CANCELLED". The second field copies isCancellable
                        // unchanged.
                        ObteVanViewData(
                            body.status.equals("cancelled", ignoreCase = true),
                            body.isCancellable
                        )
                    } catch (exception: Throwable) {
                        // This catch also takes the "Body is null" exception thrown above, so a
                        // null body is logged as "Parsing error" with that exception as its cause.
                        throw SettingsPreferencesException("Parsing error", cause = exception)
                    }
                }
                // This runs after withContext returns, so the value is set on the launching
                // context, not on ioContext.
                mutableLiveData.value = PreferencesState.Success(viewData)
            } catch (exception: SettingsPreferencesException) {
                Logger.log(exception)
                mutableLiveData.value = PreferencesState.Error
            }
        }
    }
}
