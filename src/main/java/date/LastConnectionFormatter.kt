/*
 * Declares a label describing when a user was last connected.
 */
package date

import java.time.OffsetDateTime

interface LastConnectionFormatter {

    fun format(lastConnectionDate: OffsetDateTime, isMale: Boolean, isOnline: Boolean): String
}
