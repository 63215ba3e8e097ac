/*
 * Pass counts as active only if present, dated, and before its end.
 */
package advertising.models

import java.time.OffsetDateTime

data class AdvertisingPass(val hasPass: Boolean, val endDate: OffsetDateTime?) {

    fun isActiveAt(now: OffsetDateTime): Boolean = hasPass && endDate != null && now.isBefore(endDate)

}
