/*
 * Screen states: active or inactive with remaining-time text, hidden, or initial.
 */
package incognito2

sealed class IncognitoState {
    data class Active(val remainingTime: String) : IncognitoState()
    data class Inactive(val remainingTime: String) : IncognitoState()
    object Hidden : IncognitoState()
    object Initial: IncognitoState()
}
