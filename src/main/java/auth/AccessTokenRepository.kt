/*
 * Holds the caller identity and auth mode used to obtain and cache access tokens.
 */
package auth

import authentication.AuthentType

interface AccessTokenRepository {

    var userId: String
    var authentType: AuthentType
    var refreshToken: String?
    suspend fun getAccessToken(): String
    fun clearAccessToken()

}
