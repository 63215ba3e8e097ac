/*
 * Wraps the links object, whose three JsonLink entries hold href strings.
 */
package net.jalvivia.android.api.xl.models.zalviza.common

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonBackgroundPicture(
  val links: JsonBackgroundLinks
)
