/*
 * Looks up report data for a receiver and fails with EndCallException.
 */
package endcall2

import net.jalvivia.android.call.end.core.EndCallException

interface ReportMemberRepository {

    @Throws(EndCallException::class)
    fun getReportMember(receiverId: String): ReportMember

}
