/*
 * Returns the stored advertising id. While AdvertisingIdStore holds null, it asks the wrapped
 * provider and stores its result, which may itself be null.
 */
package app.ads

import app.state.AdvertisingIdStore
import app.placeholder.StringProvider

internal class CachedStringProvider(
    private val decorated: StringProvider,
    private val state: AdvertisingIdStore
) : StringProvider {

    override fun get(): String? {
        var id = state.advertisingId
        if (id == null) {
            id = decorated.get()
            state.advertisingId = id
        }
        return id
    }

}
