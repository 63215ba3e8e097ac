/*
 * Adapts an inbox DateFormatter to TimeElapsedFormatter by passing the date straight to
 * formatDate.
 */
package app.member.list

import inbox.view.DateFormatter
import java.time.OffsetDateTime

class DateFormatterImpl(private val dateHelper: DateFormatter) : TimeElapsedFormatter {

    override fun formatDateTime(interactionDates: OffsetDateTime): String? =
        dateHelper.formatDate(interactionDates)
}
