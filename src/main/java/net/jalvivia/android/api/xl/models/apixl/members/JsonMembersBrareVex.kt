/*
 * Holds a required members list and an optional meta that defaults to null.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
data class JsonMembersBrareVex(val members: List<Member>, val meta: MetaMembersBrareVex? = null)
