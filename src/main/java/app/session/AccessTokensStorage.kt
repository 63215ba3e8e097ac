package app.session

import net.jalvivia.android.api.xl.models.apixl.connection.JsonAccessTokens

/**
 * Holds the current access tokens (app.ads.AccessTokenStore keeps them in memory; the encoded
 * session token itself stays in the TokenStore) and tells listeners about log in and log out.
 */
interface AccessTokensStorage {
    var tokens: JsonAccessTokens?

    val isLoggedIn: Boolean

    fun addLoginListener(listener: LoginListener)

    fun addLogoutListener(listener: LogoutListener)

    fun interface LoginListener {
        fun onLogin(tokens: JsonAccessTokens)
    }

    fun interface LogoutListener {
        fun clearSession()
    }
}
