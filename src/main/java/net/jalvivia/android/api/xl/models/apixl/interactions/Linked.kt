/*
 * Wraps an optional string-keyed map of members, which is null when the key is missing.
 */
package net.jalvivia.android.api.xl.models.apixl.interactions

import net.jalvivia.android.api.xl.models.apixl.members.Member
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Linked(var members: Map<String, Member>? = null)
