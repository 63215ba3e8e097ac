/*
 * Keeps a token as the "enc" entry of the "__internal__" remote config namespace; it reads the
 * entry directly and writes by replacing the whole namespace with a changed copy of its values.
 */
package app.cache

import api.response.TokenStore
import remoteconfig.RemoteConfigProvider
import remoteconfig.RemoteConfigStore

class RemoteConfigTokenStorage(
    private val config: RemoteConfigProvider,
    private val mutableRemoteConfig: RemoteConfigStore
) : TokenStore {
    override fun getToken(): String? =
        config.getNamespace("__internal__").getString("enc")

    override fun setToken(token: String?) {
        // A null or empty token removes the entry, which is also what flush does.
        val internalMap = if (token.isNullOrEmpty()) {
            config.getNamespace("__internal__")
                .getAll()
                .toMutableMap()
                .apply { remove("enc") }
        } else {
            config.getNamespace("__internal__").getAll() + ("enc" to token)
        }
        mutableRemoteConfig.replaceValues("__internal__", internalMap)
    }

    override fun flush() = setToken(null)
}
