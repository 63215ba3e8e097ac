/*
 * State pushed to the interests view; Idle is sent after load errors.
 */
package interests

sealed class InterestsState {
    object Idle : InterestsState()
}
