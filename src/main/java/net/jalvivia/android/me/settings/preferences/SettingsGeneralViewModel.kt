/*
 * Works out one flag for the general settings screen: whether the vertical-visibility endpoint
 * reports an eligible entry. load() launches on viewModelScope, runs fetchVisibility() on
 * ioContext, and puts a SettingsGeneralViewState with the result on mutableLiveData.
 * fetchVisibility() turns a network error, an unsuccessful response, a null body, or a body with
 * no eligible entry into StoreAlertsException and then into null, so each of these sets the flag
 * to false.
 */
package net.jalvivia.android.me.settings.preferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.vertical.JsonVerticalVisibility
import api.endpoints.VerticalVisibilityApi
import settings.viewstate.SettingsGeneralViewState

internal class SettingsGeneralViewModel(
    private val ioContext: CoroutineContext,
    private val verticalService: VerticalVisibilityApi,
    private val mutableLiveData: MutableLiveData<SettingsGeneralViewState> = MutableLiveData(),
) : ViewModel() {

    /**
     * Same object as mutableLiveData, typed read-only for observers.
     */
    val liveData: LiveData<SettingsGeneralViewState> = mutableLiveData

    fun load() {
        viewModelScope.launch {
            mutableLiveData.value = SettingsGeneralViewState(
                withContext(ioContext) { fetchVisibility() != null }
            )
        }
    }

    // Any failure while fetching is treated as "no eligible vertical".
    private fun fetchVisibility(): JsonVerticalVisibility? =
        try {
            val response = try {
                verticalService.getVerticalVisibilities()
            } catch (cause: XlException) {
                throw StoreAlertsException("Network error", cause)
            }
            // For example, a 500 response throws "Request not successful (500)", which the outer
            // catch turns into null, so the view state gets false.
            if (!response.isSuccessful) {
                throw StoreAlertsException(
                    "Request not successful (${response.code})",
                    response.cause,
                )
            }
            try {
                val body = response.body
                if (body == null) {
                    throw StoreAlertsException("Body is null", response.cause)
                }
                // first() throws NoSuchElementException when the body has no eligible entry or is
                // empty. The catch below also re-wraps the "Body is null" exception, so all of
                // these end up as "Parsing error" and then null.
                body.first { verticalVisibility -> verticalVisibility.eligibility }
            } catch (cause: Throwable) {
                throw StoreAlertsException("Parsing error", cause = cause)
            }
        } catch (exception: StoreAlertsException) {
            null
        }

    class StoreAlertsException(
        message: String? = null,
        cause: Throwable? = null
    ) : Throwable(message, cause)

}
