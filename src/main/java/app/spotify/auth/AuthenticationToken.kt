/*
 * Immutable value holding an access token, its type and expiresIn.
 */
package app.spotify.auth

data class AuthenticationToken(
        val accessToken: String,
        val tokenType: String,
        val expiresIn: Int)
