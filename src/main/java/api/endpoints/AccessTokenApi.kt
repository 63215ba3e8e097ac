/*
 * Declares the calls that obtain, switch and revoke access tokens. Three of the four return
 * JsonAccessTokens wrapped in ApiResponse, the same type that revokeAccessTokens takes back. Every
 * method carries @Throws(XlException::class), so Java callers must catch or declare it.
 */
package api.endpoints

import api.response.ApiResponse
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.connection.JsonAccessTokens

/**
 * AccessToken and login Api.
 */
interface AccessTokenApi {
    @Throws(XlException::class)
    fun getAccessTokens(): ApiResponse<JsonAccessTokens>

    /**
     * captchaResponse may be null. rememberMe defaults to null, and overrides cannot redeclare
     * that default, so a caller that omits it always passes null.
     */
    @Throws(XlException::class)
    fun getAccessTokenWithCredential(username: String,
                                     password: String,
                                     captchaResponse: String?,
                                     rememberMe: Boolean? = null): ApiResponse<JsonAccessTokens>

    @Throws(XlException::class)
    fun getAccessTokenForOrigin(origin: String,
                                sessionOrigin: Boolean): ApiResponse<JsonAccessTokens>

    @Throws(XlException::class)
    fun revokeAccessTokens(accessTokens: JsonAccessTokens): ApiResponse<Any>

    companion object Constants {
        const val ACCESS_TOKENS_PATH = "/oauth/accesstokens"
        const val DOWNLOAD_ORIGIN = "download_origin"
        const val PUSH_TOKEN = "push_token"
        const val APP_INSTANCE_ID = "app_instance_id"
        const val ADVERTISING_ID = "advertising_id"
        const val SESSION_ORIGIN = "session_origin"
    }
}
