/*
 * Converts CallStatus values to CallMessageStatus one to one, with each value mapped to the entry
 * of the same name.
 */
package callmessage

import callstatus.CallStatus

object CallMessageMapper {
    /**
     * Delegates to mapCallStatus, so both give the same result.
     */
    fun toCallStatus(status: CallStatus) = mapCallStatus(status)

    /**
     * The when has no else branch, so adding a CallStatus value stops compilation until a branch
     * is added here.
     */
    fun mapCallStatus(callStatus: CallStatus): CallMessageStatus =
        when (callStatus) {
            CallStatus.MISSED_CALL_RECEIVED -> CallMessageStatus.MISSED_CALL_RECEIVED
            CallStatus.MISSED_CALL_INITIATED -> CallMessageStatus.MISSED_CALL_INITIATED
            CallStatus.ENDED_CALL_RECEIVED -> CallMessageStatus.ENDED_CALL_RECEIVED
            CallStatus.ENDED_CALL_INITIATED -> CallMessageStatus.ENDED_CALL_INITIATED
            CallStatus.DECLINED_CALL_RECEIVED -> CallMessageStatus.DECLINED_CALL_RECEIVED
            CallStatus.DECLINED_CALL_INITIATED -> CallMessageStatus.DECLINED_CALL_INITIATED
        }
}
