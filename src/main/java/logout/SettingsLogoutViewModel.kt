/*
 * Signs the user out from settings. On a background context, logout revokes the stored access
 * tokens on the server, clears the local tokens, optionally clears saved credentials, then posts
 * LoggedOut on the main context. revokeTokens runs the cleanup callback whatever the server call
 * does. Observers read the state through a read-only LiveData backed by the injected mutable one.
 */
package logout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.endpoints.AccessTokenApi
import kotlinx.coroutines.launch
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.connection.JsonAccessTokens
import api.response.CredentialProvider
import api.response.TokenStorage
import app.session.AccessTokensStorage
import kotlin.coroutines.CoroutineContext

/**
 * ViewModel for SettingsLogout.
 */
class SettingsLogoutViewModel constructor(
    private val mutableLiveData: MutableLiveData<LogoutState>,
    private val coroutineContext: CoroutineContext,
    private val coroutineMainContext: CoroutineContext,
    private val authService: AccessTokenApi,
    private val credentialStorage: CredentialProvider,
    private val accessTokensStorage: AccessTokensStorage,
    private val tokenStorage: TokenStorage,
) : ViewModel() {

    /**
     * Exposes the injected MutableLiveData as read-only, so only this view model can emit states.
     */
    val state: LiveData<LogoutState> = mutableLiveData

    fun logout(shouldClearCredentials: Boolean) {
        viewModelScope.launch(coroutineContext) {

            // Tokens are read once and passed in, and only nulled inside the callback after
            // revocation has been attempted.
            revokeTokens(accessTokensStorage.tokens) {
                accessTokensStorage.tokens = null
                tokenStorage.flush()

                if (shouldClearCredentials) {
                    clearCredentials()
                }

                // LiveData.value may only be set on the main thread, so the LoggedOut state is
                // posted through the main context.
                launch(coroutineMainContext) {
                    mutableLiveData.value = LogoutState.LoggedOut
                }
            }
        }
    }

    private fun clearCredentials() {
        credentialStorage.clearCredential()
    }

    private fun revokeTokens(tokens: JsonAccessTokens?, onRevoked: () -> Unit) {
        try {
            if (tokens != null) {
                // An XlException from the server is only logged, so local logout still proceeds
                // when revocation fails.
                try {
                    authService.revokeAccessTokens(tokens)
                } catch (e: XlException) {
                    Logger.log(e)
                }
            }
        } finally {
            // finally runs the local cleanup even when no tokens exist or another exception
            // escapes; that exception still propagates after onRevoked returns.
            onRevoked()
        }
    }

}
