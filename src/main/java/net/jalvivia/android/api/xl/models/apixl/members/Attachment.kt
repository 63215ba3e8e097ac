/*
 * Holds an attachment's type and content as two non-null JSON strings.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Attachment(
    val type: String,
    val content: String
)
