/*
 * Carries an age filter as a JSON object with one key, value, holding a list of integers.
 */
package net.jalvivia.android.api.xl.models.apixl.members.put

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PutJsonFilterAge(
    val value: List<Int>
)
