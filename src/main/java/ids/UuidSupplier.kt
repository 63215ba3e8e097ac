/*
 * Supplies a fresh random UUID string on each get call.
 */
package ids

import java.util.UUID

class UuidSupplier : IdSupplier {

    override fun get(): String? {
        return UUID.randomUUID().toString()
    }
}
