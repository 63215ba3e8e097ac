/*
 * Single required boolean, serialized under the key "value" as {"value": false}.
 */
package net.jalvivia.android.api.xl.models.apixl.members.put

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PutJsonFilterProfileVerified(
    val value: Boolean
)
