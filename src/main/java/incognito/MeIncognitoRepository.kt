package incognito

import net.jalvivia.android.me.incognito.put.core.MePutIncognitoException

/**
 * Switches the member's incognito mode on or off.
 */
interface MeIncognitoRepository {
    @Throws(MePutIncognitoException::class)
    fun updateIncognito(on: Boolean)
}
