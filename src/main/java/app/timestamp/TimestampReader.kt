/*
 * Exposes the held timestamp, which is nullable when none is set.
 */
package app.timestamp

import java.time.OffsetDateTime

interface TimestampReader {

    fun get(): OffsetDateTime?

}
