/*
 * Requests access tokens from the service, for the stored token's origin when one exists or all
 * tokens otherwise, and reports an unsuccessful response as PushTokenWriter.Error.
 */
package net.jalvivia.android.app.push.token

import api.endpoints.AccessTokenApi
import api.response.TokenStorage
import net.jalvivia.android.api.xl.XlException

internal class ServicePushTokenWriter(
    private val service: AccessTokenApi,
    private val tokenStorage: TokenStorage
) : PushTokenWriter {

    @Throws(PushTokenWriter.Error::class)
    override fun write(token: String) {
        try {
            // A null stored token falls through the elvis to getAccessTokens().
            val accessTokenResponse = tokenStorage.getToken()
                ?.let { service.getAccessTokenForOrigin(it, false) }
                ?: service.getAccessTokens()
            if (!accessTokenResponse.isSuccessful()) {
                throw PushTokenWriter.Error(
                    accessTokenResponse.cause,
                    "Cannot send push token"
                )
            }
        } catch (error: XlException) {
            // An XlException from either request becomes the cause of the wrapped error.
            throw PushTokenWriter.Error(error)
        }
    }

}
