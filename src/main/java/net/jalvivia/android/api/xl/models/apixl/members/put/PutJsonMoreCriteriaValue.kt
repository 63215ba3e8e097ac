/*
 * Wraps a list of integers as a JSON object under the key value.
 */
package net.jalvivia.android.api.xl.models.apixl.members.put

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PutJsonMoreCriteriaValue(
  val value: List<Int>
)
