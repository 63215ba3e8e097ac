/*
 * Request body holding the invited friends list, with a Moshi adapter generated for it.
 */
package net.jalvivia.android.api.xl.models.zalviza

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParticipationBodyRequest(
        val invited_friends: List<InvitedFriend>
)
