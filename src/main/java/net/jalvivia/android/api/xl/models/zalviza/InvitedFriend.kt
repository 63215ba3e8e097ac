/*
 * Moshi-mapped invited friend whose first and last names are both required and non-null.
 */
package net.jalvivia.android.api.xl.models.zalviza

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvitedFriend(
    val firstName: String,
    val lastName: String
)
