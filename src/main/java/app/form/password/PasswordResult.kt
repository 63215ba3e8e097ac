/*
 * The outcome handed to the password view: either an error message to show or the accepted
 * password.
 */
package app.form.password

sealed class PasswordResult {
    data class Error(val message: String) : PasswordResult()
    data class Success(val password: String) : PasswordResult()
}
