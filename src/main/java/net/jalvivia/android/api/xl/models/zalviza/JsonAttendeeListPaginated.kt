/*
 * Shapes one page of a member listing: the members, plus meta carrying the total and links, whose
 * next is null when not given.
 */
package net.jalvivia.android.api.xl.models.zalviza

import net.jalvivia.android.api.xl.models.apixl.members.Member
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonAttendeeListPaginated(
    val members: List<Member>,
    val meta: Meta
) {
    @JsonClass(generateAdapter = true)
    data class Meta(
        val links: Links,
        val total: Int
    )

    @JsonClass(generateAdapter = true)
    data class Links(
        val next: String? = null
    )
}
