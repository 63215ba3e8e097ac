/*
 * Closed set of singleton states that an incognito toggle can report.
 */
package app.incognito3

sealed class IncognitoState {
    object Idle : IncognitoState()
    object Success : IncognitoState()
    object Failure : IncognitoState()
}
