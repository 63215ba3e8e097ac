/*
 * Supplies the current incognito state and reports failure by throwing MeIncognitoException.
 */
package app.incognito

import net.jalvivia.android.me.incognito.get.core.MeIncognitoException

interface IncognitoRepository2 {
    @Throws(MeIncognitoException::class)
    fun fetch(): MeIncognito
}
