/*
 * Suspending call that exchanges an OAuth access-token request body for the matching token
 * response.
 */
package auth

import net.jalvivia.android.payment.lib.shared.network.auth.PostOAuthAccessTokenBody
import net.jalvivia.android.payment.lib.shared.network.auth.PostOAuthAccessTokenResponse

interface AccessTokenService {
    suspend fun getAccessToken(requestBody: PostOAuthAccessTokenBody): PostOAuthAccessTokenResponse
}
