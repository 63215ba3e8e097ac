/*
 * Holds the view state for a credential input. Visibility starts VISIBLE only when a credential is
 * given, then follows whether the email is non-empty. inputType switches between masked and
 * visible password text, and stays 0 until setPasswordMode is first called.
 */
package app.login.state

import android.text.InputType
import android.view.View
import net.jalvivia.android.api.xl.models.Credential

class CredentialForm(val isEnabled: Boolean, var credential: Credential? = null) {
    var inputType: Int = 0
        private set
    var visibility: Int = 0
        private set

    init {
        visibility = if (credential != null) View.VISIBLE else View.GONE
    }

    fun updateVisibility(email: String) {
        visibility = if (email.isEmpty()) View.GONE else View.VISIBLE
    }

    fun setPasswordMode(passwordMode: Boolean) {
        inputType = if (passwordMode) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
    }
}
