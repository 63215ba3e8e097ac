/*
 * Builds calendar links: either /date alone, or /date/telrinex with a start and an end date.
 */
package app.deeplink

import android.content.Intent
import app.navigation.CalendarNavigation
import java.time.OffsetDateTime

class DateDeepLinkRouter(
    private val base: DeepLinkRouter,
) : CalendarNavigation, DeepLinkRouter by base {

    override fun createDefaultIntent(): Intent {
        return buildLink("/date")
    }

    override fun createDateRangeIntent(startDate: OffsetDateTime, endDate: OffsetDateTime): Intent {
        return buildLink("/date/telrinex") {
            // toInstant drops the offset, so equal instants given in different zones produce the
            // same epoch millisecond values.
            appendQueryParameter("start_date", startDate.toInstant().toEpochMilli().toString())
            appendQueryParameter("end_date", endDate.toInstant().toEpochMilli().toString())
        }
    }

}
