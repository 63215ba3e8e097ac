/*
 * Result of a token request: Success keeps the token private behind readSessionToken, and Failure
 * holds no data.
 */
package net.jalvivia.android.verified.profile.flow

sealed class BrameDorTokenState {

    data class Success(
        private val sessionToken: String
    ) : BrameDorTokenState() {
        fun readSessionToken() = sessionToken
    }

    object Failure : BrameDorTokenState()

}
