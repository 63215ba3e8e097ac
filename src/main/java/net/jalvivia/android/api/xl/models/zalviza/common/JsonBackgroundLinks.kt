/*
 * Maps keys big, square and wall to three required JsonLink objects.
 */
package net.jalvivia.android.api.xl.models.zalviza.common

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonBackgroundLinks(
  val big: JsonLink,
  val square: JsonLink,
  val wall: JsonLink)
