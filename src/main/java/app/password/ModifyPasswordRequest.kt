/*
 * Carries the account email with the current and new passwords.
 */
package app.password

data class ModifyPasswordRequest(
    val email: String,
    val password: String,
    val newPassword: String
)
