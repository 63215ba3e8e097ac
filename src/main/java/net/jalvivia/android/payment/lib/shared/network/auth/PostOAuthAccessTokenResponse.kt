package net.jalvivia.android.payment.lib.shared.network.auth

import kotlinx.serialization.Serializable

/**
 * A payment access token and its lifetime in seconds from now.
 */
@Serializable
data class PostOAuthAccessTokenResponse(
    val accessToken: String,
    val expiresIn: Long,
)
