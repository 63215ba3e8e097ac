/*
 * Holds one page of members from the repository, with a more-pages flag, counts and two
 * timestamps.
 */
package app.discover2

import discover.member.DiscoverMember
import java.time.OffsetDateTime

class DiscoverItems(
        val members: List<DiscoverMember>,
        val hasMore: Boolean,
        val count: Int = 0,
        val currentDate: OffsetDateTime = OffsetDateTime.now(),
        val nextRenewal: OffsetDateTime = OffsetDateTime.now(),
        val total: Int = 0
)
