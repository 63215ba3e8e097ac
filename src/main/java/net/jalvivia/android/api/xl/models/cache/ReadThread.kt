/*
 * Pairs a required thread id with an optional message id.
 */
package net.jalvivia.android.api.xl.models.cache

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReadThread (
    val threadId: String,
    val messageId: String?
)
