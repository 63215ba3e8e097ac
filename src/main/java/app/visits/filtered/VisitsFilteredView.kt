/*
 * Receives the loader's outcome; presentError gets null when the failure is reported by hasFailed
 * rather than by an exception.
 */
package app.visits.filtered

import member.model.MemberList
import net.jalvivia.android.activities.lists.visits.filtered.repository.VisitsFilteredException

interface VisitsFilteredView {

    fun showVisits(memberList : MemberList)

    fun presentError(error : VisitsFilteredException? = null)

    fun showEmpty()
}
