/*
 * Moshi-generated wrapper placing one MutableMember object under the JSON key members.
 */
package net.jalvivia.android.api.xl.models.apixl.members.put

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MutableMembers(
        val members: MutableMember
)
