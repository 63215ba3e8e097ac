/*
 * Caches one access token in memory together with its expiry time. Whenever the cached token is
 * empty or expired, it fetches a new one through the service. Changing userId or calling
 * clearAccessToken empties the cache, so the next getAccessToken refreshes. authentType is
 * lateinit and must be set before the first refresh.
 */
package auth

import authentication.AuthentType
import java.time.Clock
import java.time.Instant
import net.jalvivia.android.payment.lib.shared.network.auth.PostOAuthAccessTokenBody

class InMemAccessTokenRepository (
    private val service: AccessTokenService,
    private val clock: Clock
) : AccessTokenRepository {

    private var accessToken: String = ""
    private var tokenExpiration: Instant? = null

    override var refreshToken: String? = null
    override var userId: String = ""
        set(value) {
            // Only a real change of id drops the token; assigning the same id again keeps the
            // cache.
            if (field != value) {
                accessToken = ""
                field = value
            }
        }
    override lateinit var authentType: AuthentType
    override suspend fun getAccessToken(): String {
        if (!isTokenValid()) {
            refreshAccessToken()
        }
        return accessToken
    }

    override fun clearAccessToken() {
        accessToken = ""
    }

    /**
     * A missing expiration counts as invalid, so a token is not reused until a successful refresh
     * records one.
     */
    private fun isTokenValid() =
        accessToken != "" && tokenExpiration?.isAfter(clock.instant()) ?: false

    private suspend fun refreshAccessToken() {
        timber.log.Timber.tag(TAG).d("refreshing access token on thread ${Thread.currentThread().name}")
        try {
            val body = PostOAuthAccessTokenBody(
                authentType.value,
                userId,
                when(authentType) {
                    AuthentType.Jwt -> null
                    AuthentType.Remenc -> refreshToken
                })
            val accessTokenResp = service.getAccessToken(body)
            accessToken = accessTokenResp.accessToken
            val now = clock.instant()
            // expiresIn is in seconds: a value of 3600 keeps the token valid for one hour from
            // now.
            tokenExpiration = now.plusSeconds(accessTokenResp.expiresIn)
            timber.log.Timber.tag(TAG).i("getAccessToken returned a new access token")
            timber.log.Timber.tag(TAG).i("now = $now, expiration = $tokenExpiration")
        } catch (exception: Exception) {
            timber.log.Timber.w(exception)
        }
    }

    companion object {
        private const val TAG = "Auth"
    }
}
