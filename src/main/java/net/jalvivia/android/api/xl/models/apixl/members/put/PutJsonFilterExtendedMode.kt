/*
 * Carries an extended-mode filter as a JSON object with one key, value, holding a boolean.
 */
package net.jalvivia.android.api.xl.models.apixl.members.put

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PutJsonFilterExtendedMode(
    val value: Boolean
)
