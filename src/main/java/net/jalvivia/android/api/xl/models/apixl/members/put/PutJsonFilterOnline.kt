/*
 * Body with one boolean, written as {"value": true} or {"value": false}.
 */
package net.jalvivia.android.api.xl.models.apixl.members.put

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PutJsonFilterOnline(
    val value: Boolean
)
