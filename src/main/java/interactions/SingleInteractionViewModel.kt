/*
 * Sends single user interactions of the types visits, favorites and infinitepolaris for a receiver
 * id, and reports the outcome through a callback. Each public method builds a batch with the
 * injected mapper and clock, then hands it to sendInteractions. That method launches in
 * viewModelScope, runs the store call on ioContext and turns the response into a MessageBuilder
 * result.
 */
package interactions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import outcome.MessageBuilder
import java.time.Clock
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.interactions.Interactions
import interactions.InteractionsStore

class SingleInteractionViewModel(
    private val ioContext: CoroutineContext,
    private val store: InteractionsStore,
    private val mapInteraction: (aboId: String, origin: String, clock: Clock, type: String) -> Interactions = ::mapToInteractions,
    private val clock: Clock
) : ViewModel() {

    fun sendVisit(aboId: String, origin: String, display: (MessageBuilder) -> Unit = {}) {
        val interactions =
            mapInteraction(aboId, origin, clock, "visits")
        sendInteractions(interactions, display)
    }

    fun addToFavorites(aboId: String, origin: String, display: (MessageBuilder) -> Unit = {}) {
        val interactions =
            mapInteraction(aboId, origin, clock, "favorites")
        sendInteractions(interactions, display)
    }

    fun sendInfinitePolaris(
        aboId: String,
        origin: String,
        display: (MessageBuilder) -> Unit = {}
    ) {
        val interactions =
            mapInteraction(aboId, origin, clock, "infinitepolaris")
        sendInteractions(interactions, display)
    }

    private fun sendInteractions(
        interactions: Interactions,
        display: (MessageBuilder) -> Unit
    ) {
        // The coroutine is cancelled when the ViewModel is cleared, so display may never run if
        // that happens first.
        viewModelScope.launch {
            try {
                val response = withContext(ioContext) {
                    store.sendInteractions(interactions)
                }
                when {
                    response.isSuccessful -> display(MessageBuilder.Success)
                    // HTTP 402 Payment Required gets its own message, and any other unsuccessful
                    // code reports a generic error.
                    response.code == 402 -> display(MessageBuilder.PaymentRequired)
                    else -> display(MessageBuilder.Error)
                }
            } catch (e: XlException) {
                // Only XlException is caught, so any other exception escapes the coroutine.
                display(MessageBuilder.Error)
            }
        }
    }
}
