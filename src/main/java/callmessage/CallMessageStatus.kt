/*
 * Call outcomes shown in a call message, matching CallStatus one to one.
 */
package callmessage

enum class CallMessageStatus {
    MISSED_CALL_RECEIVED,
    MISSED_CALL_INITIATED,
    ENDED_CALL_RECEIVED,
    ENDED_CALL_INITIATED,
    DECLINED_CALL_RECEIVED,
    DECLINED_CALL_INITIATED
}
