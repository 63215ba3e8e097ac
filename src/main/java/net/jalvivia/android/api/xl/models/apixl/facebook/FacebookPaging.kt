/*
 * Holds paging data: required cursors plus optional previous and next strings, mapped through
 * Moshi.
 */
package net.jalvivia.android.api.xl.models.apixl.facebook

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacebookPaging(
  val cursors: FacebookPagingCursors,
  val previous: String?,
  val next: String?
)
