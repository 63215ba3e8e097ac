/*
 * Holds one picture string plus the list of its available sizes, both required.
 */
package net.jalvivia.android.api.xl.models.apixl.facebook

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacebookPicture(
    val picture: String,
    val images: List<FacebookPictureSize>
)
