package net.jalvivia.android.payment.lib.shared.network.auth

import kotlinx.serialization.Serializable

/**
 * Token request of the payment library: the authentication type's value, the member and, for
 * Remenc only, the refresh token.
 */
@Serializable
data class PostOAuthAccessTokenBody(
    val authentType: String,
    val userId: String,
    val refreshToken: String?,
)
