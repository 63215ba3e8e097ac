package validation

import android.util.Patterns

/**
 * Checks the e-mail typed in the login form.
 */
class LoginValidator {
    fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
