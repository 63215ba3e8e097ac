/*
 * Declares how callers get calendar Intents, either plain or bounded by two OffsetDateTime values,
 * along with two fixed integer codes that other code can share.
 */
package app.navigation

import android.content.Intent
import java.time.OffsetDateTime

interface CalendarNavigation {

    fun createDefaultIntent(): Intent

    fun createDateRangeIntent(
        fromDate: OffsetDateTime,
        toDate: OffsetDateTime
    ): Intent

    companion object {
        const val DATE_RANGE_REQUEST_CODE: Int = 238
        const val DATE_RANGE_RESULT_CODE: Int = 1818
    }
}
