/*
 * Moshi-serializable payload pairing one mutable member with optional metas, which default to
 * null.
 */
package net.jalvivia.android.api.xl.models.apixl.members.put

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonMutableMembers(
    val members: JsonMutableMember,
    val metas: JsonMetas? = null
)
