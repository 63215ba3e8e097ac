/*
 * Fetches visits; @Throws makes VisitsFilteredException a checked exception for Java callers.
 */
package app.visits.filtered

import member.model.MemberList
import net.jalvivia.android.activities.lists.visits.filtered.repository.VisitsFilteredException

interface VisitsRepository {

    @Throws(VisitsFilteredException::class)
    fun fetchVisits(): MemberList

}
