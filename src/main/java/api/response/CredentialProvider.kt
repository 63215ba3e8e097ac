package api.response

import net.jalvivia.android.api.xl.models.Credential

/**
 * Loads, saves and clears the stored credential.
 */
interface CredentialProvider {
    /**
     * Returns null when no credential is stored.
     */
    fun loadCredential(): Credential?
    fun saveCredential(credential: Credential)
    /**
     * After this call, loadCredential is expected to return null.
     */
    fun clearCredential()
}
