/*
 * A report needs a reason; attachments default to empty.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Report(val reason: String, val attachments: List<Attachment> = emptyList())
