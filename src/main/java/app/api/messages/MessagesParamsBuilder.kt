package app.api.messages

import api.endpoints.MessagesApi

/**
 * Query parameters of the messages list request, in the order they are set.
 */
class MessagesParamsBuilder {

    private val params = LinkedHashMap<String, String>()

    fun setAboId(aboId: String): MessagesParamsBuilder = apply { params[MessagesApi.ABOID] = aboId }

    fun build(): Map<String, String> = params.toMap()
}
