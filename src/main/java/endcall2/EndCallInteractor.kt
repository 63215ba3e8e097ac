/*
 * Contract for ending a call and optionally offering a member report.
 */
package endcall2

interface EndCallInteractor {

    fun endCall(reportMember: Boolean, receiverId: String, callId: String? = null)

}
