/*
 * Holds the current attendee list, which defaults to empty when none is given.
 */
package net.jalvivia.android.api.xl.models.liverooms

import net.jalvivia.android.api.xl.models.apixl.members.Member
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonCurrentParticipants(
    val attendees: List<Member> = emptyList(),
)
