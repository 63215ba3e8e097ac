/*
 * Records a date together with a list of Member objects; both fields are required and non-null.
 */
package net.jalvivia.android.api.xl.models.liverooms

import java.time.OffsetDateTime

import net.jalvivia.android.api.xl.models.apixl.members.Member

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonPastParticipants(
    val date: OffsetDateTime,
    val participants: List<Member>,
)
