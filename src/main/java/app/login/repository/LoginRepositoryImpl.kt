/*
 * Logs a user in against the access-token endpoint and turns each failed response into a typed
 * LoginException, then runs a tracking callback and checks that configuration has loaded.
 * authenticate sets the order: loginAuthentication runs first, so tracking and the configuration
 * check run only when login did not throw. Errors are resolved in two passes. throwLoginError maps
 * known API error codes, and any code it leaves unmatched falls to throwUnhandledError, which
 * decides by HTTP status. Credential reads and writes go straight to the credential provider.
 */
package app.login.repository

import api.endpoints.AccessTokenApi
import api.response.ApiErrorCode
import api.response.CredentialProvider
import api.response.Response2
import api.response.XlBodyErrorHelper
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.Credential
import net.jalvivia.android.api.xl.models.apixl.connection.JsonAccessTokens
import net.jalvivia.android.login.core.LoginRepository
import net.jalvivia.android.login.core.LoginRepository.LoginException
import net.jalvivia.android.login.core.LoginRepository.LoginException.LoginAccountBannedException
import net.jalvivia.android.login.core.LoginRepository.LoginException.LoginAccountSuspendedException
import net.jalvivia.android.login.core.LoginRepository.LoginException.LoginCaptchaException
import net.jalvivia.android.login.core.LoginRepository.LoginException.LoginCredentialException
import net.jalvivia.android.login.core.LoginRepository.LoginException.LoginGeneralException
import remoteconfig.RemoteConfigProvider

internal class LoginRepositoryImpl(
        private val authService: AccessTokenApi,
        private val configurationFetcher: () -> Boolean,
        private val tracking: () -> Unit,
        private val credentialStorage: CredentialProvider,
        private val remoteConfig: RemoteConfigProvider
) : LoginRepository {

    override fun authenticate(email: String, password: String, opCode: String, captchaToken: String?, subscribe: Boolean?) {
        loginAuthentication(email, password, captchaToken, subscribe)

        tracking()

        // This runs after tracking, so tracking has already fired even when the missing
        // configuration then makes authenticate throw.
        checkConfigurationLoaded()
    }

    override fun getCredential(): Credential? =
            credentialStorage.loadCredential()

    override fun saveCredential(credential: Credential) =
            credentialStorage.saveCredential(credential)

    private fun loginAuthentication(email: String, password: String, captchaToken: String?, subscribe: Boolean?) {
        try {
            // subscribe is sent as rememberMe, and captchaToken may be null.
            val response: Response2<JsonAccessTokens> = authService.getAccessTokenWithCredential(
                username = email,
                password = password,
                captchaResponse = captchaToken,
                rememberMe = subscribe
            )
            if (!response.isSuccessful) {
                // throwLoginError returns Nothing, so a non-success response never reaches the
                // body check below.
                throwLoginError(r = response)
            }
            // A successful response must still carry a body. A null body becomes a general
            // exception that keeps the response cause.
            response.body ?: throw LoginException.LoginGeneralException(response.cause, "no body")
        } catch (throwable: XlException) {
            // Transport-level XlException failures are wrapped as a general login error.
            throw LoginException.LoginGeneralException(throwable)
        } catch (throwable: LoginException.LoginCaptchaException) {
            val captchaConfig = remoteConfig.getNamespace("captcha")
                .get("CAPTCHA_PREF_KEY_CAPTCHA_LOGIN")
            // A missing captcha login setting is only logged. A failed configuration check is also
            // just logged, so the original captcha exception is always the one rethrown.
            if (captchaConfig == null) {
                Logger.warn(throwable, "Captcha needed but not in configuration")
                runCatching { checkConfigurationLoaded() }
                    .onFailure { Logger.error(it, "Failed to load configuration, captcha can not be configured") }
            }
            throw throwable
        }
    }

    private fun throwLoginError(r: Response2<JsonAccessTokens>): Nothing {
        // The error body is decoded to an ApiErrorCode. For example, INVALID_GRANT becomes
        // LoginCredentialException, and both banned codes give the same type with different
        // messages.
        when (r.errorBody?.let { XlBodyErrorHelper.fromErrors(it) }) {
            ApiErrorCode.SUSPENDED_ACCOUNT -> throw LoginAccountSuspendedException(r.cause, "account suspended")
            ApiErrorCode.INVALID_GRANT -> throw LoginCredentialException(r.cause, "bad credential")
            ApiErrorCode.BANNED_IP -> throw LoginAccountBannedException(r.cause, "banned ip")
            ApiErrorCode.BANNED_EMAIL -> throw LoginAccountBannedException(r.cause, "account email")
            ApiErrorCode.BAD_REQUEST -> throw LoginGeneralException(r.cause, "bad request")
            ApiErrorCode.CAPTCHA_TOKEN_NOT_RECEIVED -> throw LoginCaptchaException(
                r.cause,
                "captcha not received"
            )
            ApiErrorCode.INVALID_CAPTCHA -> throw LoginCaptchaException(r.cause, "bad captcha")
            // NULL and null both fall through to the status-code mapping below.
            ApiErrorCode.NULL -> Unit
            null -> Unit
        }
        throwUnhandledError(r)
    }

    private fun throwUnhandledError(r: Response2<JsonAccessTokens>): Nothing {
        // A 401 or 403 with no recognised error code is still treated as bad credentials. Any
        // other status becomes a general error whose message embeds the first error code, or
        // "null" when the body or its error list is absent or empty.
        when (r.code) {
            HTTP_FORBIDDEN,
            HTTP_UNAUTHORIZED -> throw LoginCredentialException(r.cause, "bad credential")
            else -> {
                throw LoginGeneralException(
                    r.cause,
                    "unhandled error: " + r.errorBody?.errors?.firstOrNull()?.code + "}"
                )
            }
        }
    }

    private fun checkConfigurationLoaded() {
        // ensure config has been loaded
        if (!configurationFetcher()) {
            // No cause is attached, so callers get only this message.
            throw LoginGeneralException(message = "Configuration not loaded")
        }
    }
}
