/*
 * Call badge with an optional type and a flag that defaults to false.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CallBadge(var type: String? = null, var value: Boolean = false)
