/*
 * Wraps another PasswordRepository and updates locally stored state after the wrapped change
 * returns tokens. A saved credential, if there is one, is rewritten with the new password. The
 * token storage then gets tokens.enc, and accessTokensStorage keeps the whole tokens object. If
 * the wrapped call throws, `also` never runs and nothing local is touched.
 */
package account.auth

import app.password.ModifyPasswordRequest
import app.password.PasswordRepository
import app.storage.AccessTokensStorage
import api.response.CredentialProvider
import api.response.TokenStorage
import net.jalvivia.android.api.xl.models.apixl.connection.JsonAccessTokens

class PasswordLocalSource(
    private val repository: PasswordRepository,
    private val credentialStorage: CredentialProvider,
    private val tokenStorage: TokenStorage,
    private val accessTokensStorage: AccessTokensStorage
) : PasswordRepository {

    override fun modifyPassword(request: ModifyPasswordRequest): JsonAccessTokens {
        return repository.modifyPassword(request)
            .also { tokens ->
                credentialStorage.loadCredential()?.let { credential ->
                    credentialStorage.saveCredential(credential.copy(password = request.newPassword))
                }
                tokenStorage.setToken(tokens.enc)
                accessTokensStorage.tokens = tokens
            }
    }
}
