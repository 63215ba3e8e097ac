/*
 * Holds an optional photos result set, read under the "photos" key.
 */
package net.jalvivia.android.api.xl.models.apixl.facebook

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacebookPhotosWrapper(
    val photos: FacebookPhotosResultSet?
)
