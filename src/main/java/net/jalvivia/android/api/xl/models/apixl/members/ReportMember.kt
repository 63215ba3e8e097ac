/*
 * Wraps the single Report object found under the report JSON key.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportMember(
    val report: Report
)
