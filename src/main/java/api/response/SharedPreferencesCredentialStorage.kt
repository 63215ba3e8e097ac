/*
 * Keeps a login credential as two string entries in SharedPreferences fetched lazily from a
 * provider; if the provider yields null, loading returns null and saving or clearing does nothing.
 */
package api.response

import android.content.SharedPreferences
import androidx.core.content.edit
import timber.log.Timber
import net.jalvivia.android.api.xl.models.Credential

class SharedPreferencesCredentialStorage(credentialPreferencesProvider: () -> SharedPreferences?) : CredentialProvider {

    companion object {
        private const val LOGIN_KEY = "login"
        private const val USER_ENC_KEY = "user_enc"
        private const val PASS_KEY = "pass"
    }

    /**
     * The provider runs at most once, on first use, and a null result is cached as well.
     */
    private val preferencesLazy: Lazy<SharedPreferences?> = lazy(credentialPreferencesProvider)

    private val preferences: SharedPreferences?
        get() = preferencesLazy.value

    override fun loadCredential(): Credential? {
        return try {
            val email = preferences?.getString(LOGIN_KEY, null)
            val password = preferences?.getString(PASS_KEY, null)
            // A credential comes back only when both entries exist; any exception while reading is
            // logged and yields null.
            if (email != null && password != null) {
                Credential(email, password)
            } else {
                null
            }
        } catch (t: Throwable) {
            Timber.e(t)
            null
        }
    }

    override fun saveCredential(credential: Credential) {
        // commit = true writes synchronously before returning.
        preferences?.edit(commit = true) {
            putString(LOGIN_KEY, credential.email)
            putString(PASS_KEY, credential.password)
        }
    }

    override fun clearCredential() {
        preferences?.edit(commit = true) {
            remove(LOGIN_KEY)
            remove(PASS_KEY)
        }
    }
}
