/*
 * Pairs a list of FacebookPicture entries with required paging data, for Moshi JSON mapping.
 */
package net.jalvivia.android.api.xl.models.apixl.facebook

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacebookPhotosResultSet(
  val data: List<FacebookPicture>,
  val paging: FacebookPaging
)
