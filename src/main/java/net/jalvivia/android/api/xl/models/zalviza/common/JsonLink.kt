/*
 * Reads a required href string; an absent or null href fails parsing.
 */
package net.jalvivia.android.api.xl.models.zalviza.common

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonLink(
  val href: String)
