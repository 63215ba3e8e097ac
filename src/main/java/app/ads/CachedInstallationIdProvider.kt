/*
 * Returns the stored installation id. While the store holds null, it asks the wrapped supplier and
 * stores that answer.
 */
package app.ads

import app.state.InstallationIdStore
import ids.IdSupplier

internal class CachedInstallationIdProvider(
    private val decorated: IdSupplier,
    private val state: InstallationIdStore
) : IdSupplier {

    override fun get(): String? {
        var id = state.installationId
        if (id == null) {
            id = decorated.get()
            state.installationId = id
        }
        return id
    }

}
