/*
 * Declares the contract for rendering a message timestamp as display text.
 */
package inbox.view

import java.time.OffsetDateTime

interface DateFormatter {
    fun formatDate(offsetDateTime: OffsetDateTime): String
}
