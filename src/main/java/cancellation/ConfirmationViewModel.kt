/*
 * Builds the state for a cancellation confirmation screen: a logo chosen from the cancellation
 * reason and a description giving the subscription end date. initialize works on the io context,
 * fetching the subscription through the account API and formatting its pass end date in the
 * clock's zone. It then switches to the main context to publish the state through the LiveData.
 * Any failure while loading is logged and leaves the description null rather than stopping the
 * screen.
 */
package cancellation

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.endpoints.AccountApi
import payment.ResourceIds
import net.jalvivia.android.api.xl.XlException
import kotlinx.coroutines.launch
import logging.Logger
import java.time.Clock
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlin.coroutines.CoroutineContext

class ConfirmationViewModel(
    private val accountService: AccountApi,
    private val resources: Resources,
    private val clock: Clock,
    private val ioContext: CoroutineContext,
    private val mainContext: CoroutineContext,
    private val mutableLiveData: MutableLiveData<ConfirmationViewState> = MutableLiveData()
) : ViewModel() {

    data class ConfirmationViewState(
        @DrawableRes val logo: Int,
        val description: String? = null
    )

    val state: LiveData<ConfirmationViewState> = mutableLiveData

    /**
     * Returns the description with the subscription end date, or null when it is missing or cannot be loaded.
     */
    private fun loadEndDate(): String? {
        return try {
            val response = try {
                accountService.getSubscription()
            } catch (exception: XlException) {
                // Each failure is wrapped in a Throwable and caught by the outer catch, so every
                // error path ends in logging and a null description.
                throw Throwable("Network error", exception)
            }
            if (!response.isSuccessful) {
                throw Throwable("Request not successful (${response.code})", response.cause)
            }
            // A null body is also caught here, so it is logged as a parsing error wrapping the
            // body-is-null cause.
            try {
                val responseBody = response.body ?: throw Throwable("Body is null", response.cause)

                val endDate = responseBody.subscriptions?.pass?.endDate
                // A missing subscriptions, pass or end date gives null without logging anything.
                endDate?.let {
                    formatEndDate(it)
                }
            } catch (throwable: Throwable) {
                throw Throwable("Parsing error", throwable)
            }

        } catch (throwable: Throwable) {
            Logger.error(throwable)
            null
        }
    }

    private fun formatEndDate(time: OffsetDateTime): String {
        // Converting to the clock's zone makes the shown day follow that zone, which can differ
        // from the day in the server's offset near midnight.
        val endDate = time
            .atZoneSameInstant(clock.zone)
            .format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        val appName = resources.getString(ResourceIds.string.app_name)
        val descriptionText = resources.getString(ResourceIds.string.cancel_end_description)
        // The app name and the date fill the format string's arguments in that order.
        return String.format(descriptionText, appName, endDate)
    }

    @DrawableRes
    private fun reasonMessageRes(reason: CancellationReason): Int {
        // Only MET_SOMEONE has its own logo; a null key or any other key falls back to the
        // default.
        return when (reason.key) {
            CancellationReason.MET_SOMEONE -> ResourceIds.drawable.met_someone_logo
            else -> ResourceIds.drawable.default_logo
        }
    }

    fun initialize(reason: CancellationReason) {
        viewModelScope.launch(ioContext) {
            val viewState = ConfirmationViewState(
                logo = reasonMessageRes(reason),
                description = loadEndDate()
            )
            // LiveData.value must be set on the main thread; as a child of viewModelScope this
            // launch is cancelled with the ViewModel.
            launch(mainContext) {
                mutableLiveData.value = viewState
            }
        }
    }

}
