/*
 * Fetches the vertical visibility list on ioContext, picks the first eligible entry, maps it with
 * the injected mapper and publishes the result as VerticalViewState. Callers observe liveData and
 * call load() to start a fetch. Network, status, body and lookup failures all become a logged
 * StoreAlertsException, so observers see Loading instead.
 */
package net.jalvivia.android.me.settings.preferences.zenneza

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.vertical.JsonVerticalVisibility
import mapping.SharingLiquidityMapper
import app.verticalview.VerticalViewState
import api.endpoints.VerticalVisibilityApi
import logging.Logger
import kotlin.coroutines.CoroutineContext

class ZenneZaGetViewModel(
    private val ioContext: CoroutineContext,
    private val verticalService: VerticalVisibilityApi,
    private val zenneZaMapper: SharingLiquidityMapper,
    private val mutableLiveData: MutableLiveData<VerticalViewState> = MutableLiveData()
) : ViewModel() {

    /**
     * Read-only view of mutableLiveData that receives each value load() sets.
     */
    val liveData: LiveData<VerticalViewState> = mutableLiveData

    /**
     * Wraps every fetch failure so a single outer catch can log it.
     */
    class StoreAlertsException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)

    // Returns the first eligible visibility, or null (after logging) when the request fails.
    private fun fetchVisibility(): JsonVerticalVisibility? =
        try {
            val response = try {
                verticalService.getVerticalVisibilities()
            } catch (e: XlException) {
                throw StoreAlertsException("Network error", e)
            }
            if (!response.isSuccessful) {
                throw StoreAlertsException("Request not successful (${response.code})", response.cause)
            }
            try {
                val body = response.body ?: throw StoreAlertsException("Body is null", response.cause)
                // first throws NoSuchElementException when no entry is eligible, and the catch
                // below wraps that too.
                body.first { it.eligibility }
            } catch (e: Throwable) {
                throw StoreAlertsException("Parsing error", e)
            }
        } catch (e: StoreAlertsException) {
            Logger.error(e)
            null
        }

    fun load() {
        viewModelScope.launch {
            // Fetch and mapping run on ioContext, then execution returns to viewModelScope's main
            // dispatcher, where setValue is allowed.
            val data = withContext(ioContext) {
                fetchVisibility()?.let {
                    zenneZaMapper.map(it)
                }
            }
            // A null result, from a failed request or no eligible entry, publishes Loading rather
            // than Data.
            mutableLiveData.setValue(data?.let { VerticalViewState.Data(it) } ?: VerticalViewState.Loading)
        }
    }
}
