/*
 * Snapshot of a paged member load: the members so far, any failure cause, whether more pages
 * follow, the total count and the paging metadata.
 */
package attendeelist

import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.models.zalviza.JsonAttendeeListPaginated

data class PageMemberServiceResult(
    val members: List<Member>? = null,
    val cause: Throwable? = null,
    val hasNext: Boolean = false,
    val total: Int? = null,
    val meta: JsonAttendeeListPaginated.Meta? = null
)
