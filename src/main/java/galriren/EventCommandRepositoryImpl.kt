/*
 * Registers the member for a social event by posting one command that names the event as a
 * participation product.
 */
package galriren

import api.endpoints.SocialEventApi
import j71.EventCommandRepository
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.zalviza.JsonCommandBody
import net.jalvivia.android.api.xl.models.zalviza.JsonCommandProduct
import net.jalvivia.android.zalviza.registration.core.EventCommandException

/**
 * Implementation of the [EventCommandRepository].
 */
class EventCommandRepositoryImpl(
    private val service: SocialEventApi
) : EventCommandRepository {

    override fun register(eventId: String) {
        try {
            // A non-numeric eventId throws NumberFormatException from Integer.decode. That is not
            // an XlException, so it leaves this method without being wrapped.
            val commandBody = buildCommandBody(eventId)
            val response = service.postCommand(commandBody)
            if (!response.isSuccessful) {
                throw EventCommandException("Event registration failed", response.cause)
            }
        } catch (apiException: XlException) {
            throw EventCommandException("Network error", apiException)
        }
    }

    private fun buildCommandBody(eventId: String) : JsonCommandBody {
        // Integer.decode also reads hex and octal prefixes: "42" gives 42, "0x1F" gives 31 and
        // "017" gives 15.
        val numericId = Integer.decode(eventId)
        val product = JsonCommandProduct("SOCIALEVENT_MEMBER_PARTICIPATION", numericId)
        val commandProducts = listOf(product)
        return JsonCommandBody(commandProducts)
    }

}
