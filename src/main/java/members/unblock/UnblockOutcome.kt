/*
 * Result of an unblock attempt: success or failure, with no further detail.
 */
package members.unblock

sealed class UnblockOutcome {
    object Failure : UnblockOutcome()
    object Success : UnblockOutcome()
}
