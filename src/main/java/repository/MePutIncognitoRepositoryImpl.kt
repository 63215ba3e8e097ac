/*
 * Sends the incognito on/off setting through the service and turns both failure paths into
 * MePutIncognitoException. An XlException from the call is wrapped as a network error, and a
 * response that reports itself unsuccessful puts its status in the message and keeps its cause.
 */
package repository

import api.endpoints.IncognitoService
import incognito.MeIncognitoRepository
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.incognito.UpdateIncognitoBody
import net.jalvivia.android.me.incognito.put.core.MePutIncognitoException
import api.response.Response2

class MePutIncognitoRepositoryImpl(
    private val service: IncognitoService
) : MeIncognitoRepository {
    override fun updateIncognito(on: Boolean) {
        val response: Response2<Any> = try {
            service.update(body = UpdateIncognitoBody(on = on))
        } catch (e: XlException) {
            throw MePutIncognitoException("Network error", e)
        }

        if (!response.isSuccessful()) {
            throw MePutIncognitoException(
                "Request not successful (${response.status})", response.cause)
        }
    }
}
