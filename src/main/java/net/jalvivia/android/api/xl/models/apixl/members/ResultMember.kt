/*
 * Wraps the Member found under the member key. Because member is a var, callers can replace it
 * after parsing.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultMember(
    var member: Member
)
