/*
 * Synchronous source of results; failures surface as VenusException, declared for Java callers.
 */
package venus

import net.jalvivia.android.venus.core.VenusException

interface VenusRepository {

    @Throws(VenusException::class)
    fun get(): VenusResults

}
