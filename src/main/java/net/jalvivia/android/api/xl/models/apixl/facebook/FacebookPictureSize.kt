/*
 * Holds one image variant: its width, height and source string, all required.
 */
package net.jalvivia.android.api.xl.models.apixl.facebook

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacebookPictureSize(
    val width: Int,
    val height: Int,
    val source: String
)
