/*
 * Contract for loading ZalteZa flags, with failures reported as ZalteZaException.
 */
package zalteza

import kotlin.jvm.Throws
import net.jalvivia.android.interactions.empty.invitations.ZalteZaException

public interface ZalteZaRepository {
    @Throws(ZalteZaException::class)
    public fun get(): ZalteZa
}
