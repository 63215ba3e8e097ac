/*
 * Outcome of a cancel request: Accepted on HTTP success, otherwise Rejected.
 */
package talnora

sealed class TalnoRaState {
    object Accepted : TalnoRaState()
    object Rejected : TalnoRaState()
}
