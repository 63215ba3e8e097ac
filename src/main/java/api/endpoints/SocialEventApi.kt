package api.endpoints

import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.zalviza.JsonAttendeeListPaginated
import net.jalvivia.android.api.xl.models.zalviza.JsonCommandBody
import net.jalvivia.android.api.xl.models.zalviza.JsonEventList
import net.jalvivia.android.api.xl.models.zalviza.JsonInvitationBody
import net.jalvivia.android.api.xl.models.zalviza.JsonZalviZa
import net.jalvivia.android.api.xl.models.zalviza.ParticipationBodyRequest

interface SocialEventApi {

    companion object SocialEventApiConstants {

        internal const val COMMAND_PRODUCT_PATH = "/command/product"

    }

    /**
     * Takes a full url, so a page can be fetched from a link the previous response gives.
     */
    @Throws(XlException::class)
    fun getAttendeeListNext(url: String): Response2<JsonAttendeeListPaginated>

    /**
     * offset defaults to 0 when the caller omits it; limit sets the page size for the event id.
     */
    @Throws(XlException::class)
    fun getAttendeeList2(eventId: String, limit: Int, offset: Int = 0): Response2<JsonAttendeeListPaginated>

    /**
     * The body goes to COMMAND_PRODUCT_PATH.
     */
    @Throws(XlException::class)
    fun postCommand(
            commandProductBody: JsonCommandBody):
            Response2<Void>

    @Throws(XlException::class)
    fun getEventList(
            ): Response2<JsonEventList>

    /**
     * eventId picks which social event is returned.
     */
    @Throws(XlException::class)
    fun getZalviZa(
            eventId: String
    ): Response2<JsonZalviZa>

    /**
     * Sends a body to the invitation at url; the response has no payload.
     */
    @Throws(XlException::class)
    fun getInvitation(
            readInvitationBody: JsonInvitationBody,
            url: String
    ): Response2<Void>

    @Throws(XlException::class)
    fun unsubscribe(eventId: String): Response2<Void>

    /**
     * Updates participation for the given eventId using the request body.
     */
    @Throws(XlException::class)
    fun updateParticipation(
        eventId: String,
        participationBodyRequest: ParticipationBodyRequest
    ): Response2<Void>

}
