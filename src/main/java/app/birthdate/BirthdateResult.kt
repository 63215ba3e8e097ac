/*
 * The state shown to the view: a valid birthdate with a success message, or an error message.
 */
package app.birthdate

// ###################################################################################
//
// The View State
//
// ###################################################################################
sealed class BirthdateResult {
    data class Success(val birthdate: String, val message: String) : BirthdateResult()
    data class Error(val message: String) : BirthdateResult()
}
