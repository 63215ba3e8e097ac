/*
 * Maps the account service's subscription response to Unknown, NotEligible or Eligible and posts
 * it to state. A subscription is eligible only if its pass is billed through STORE_NAME and the
 * clock's time lies strictly between the pass's start and end dates.
 */
package fendetor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.endpoints.AccountApi
import java.time.Clock
import java.time.OffsetDateTime
import kotlin.coroutines.CoroutineContext
import net.jalvivia.android.api.xl.models.subscription.JsonSubscription
import viewmodel.launch

class FendeTorGPBViewModel(
    private val service: AccountApi,
    private val ioContext: CoroutineContext,
    private val clock: Clock
) : ViewModel() {

    /**
     * Written only through postValue, so the background context can set it; observers see the
     * read-only state.
     */
    private val mutableState = MutableLiveData<SubscriptionState>()
    val state: LiveData<SubscriptionState> = mutableState

    fun loadSubscription() {
        launch<_, SubscriptionState>(
            context = ioContext,
            call = service::getSubscription,
            display = mutableState::postValue,
            fallback = SubscriptionState.Unknown,
            map = {
                when(val subscription = it?.subscriptions) {
                    // A null response or null subscriptions field gives Unknown rather than
                    // NotEligible.
                    null -> SubscriptionState.Unknown
                    else -> when (subscription.isEligible()) {
                        true -> SubscriptionState.Eligible
                        false -> SubscriptionState.NotEligible
                    }
                }
            }
        )
    }

    // Eligible only for a store pass whose period contains the current time.
    private fun JsonSubscription.isEligible(): Boolean = this
        .pass
        ?.let {
            if (it.billingSystem != STORE_NAME) false
            else {
                // A missing date falls back to now, which fails its strict comparison: with start
                // 10:00 and end 12:00, 11:00 is eligible, but 12:00 or a null end date is not.
                val now = OffsetDateTime.now(clock)
                now.isBefore(it.endDate ?: now) &&
                        now.isAfter(it.startDate ?: now)
            }
        }
        ?: false

    sealed class SubscriptionState {
        object Unknown : SubscriptionState()
        object NotEligible : SubscriptionState()
        object Eligible : SubscriptionState()
    }

    companion object {
        const val STORE_NAME = "STORE_ANDROID"
    }
}
