/*
 * Turns password validation outcomes into PasswordResult values for the view callback. showError
 * maps each PasswordErrorCode of a PasswordFormatException to a localized string, and any other
 * throwable gets logged and the generic error string. showSuccess passes the accepted password
 * through unchanged.
 */
package app.form.password

import android.content.res.Resources
import logging.Logger
import net.jalvivia.android.reg.form.R
import net.jalvivia.android.reg.form.password.core.PasswordFormatException
import passworderror.PasswordErrorCode

class PasswordFormPresenter(
    private val view: (PasswordResult) -> Unit,
    private val resources: Resources
) : PasswordFormContract {

    override fun showError(throwable: Throwable) {
        val strId = if (throwable is PasswordFormatException) {
            // This when is used as a value and has no else branch, so it must cover every error
            // code, and adding a code needs a new branch here.
            when (throwable.errorCode) {
                PasswordErrorCode.NOT_BLANK -> R.string.password_error_not_blank
                PasswordErrorCode.BAD_LENGTH -> R.string.password_error_bad_length
                PasswordErrorCode.CONTAINS_SPACES -> R.string.password_error_contains_spaces
                PasswordErrorCode.CONTAINS_NICKNAME -> R.string.password_error_contains_nickname
                PasswordErrorCode.NEED_UPPERCASE -> R.string.password_error_need_uppercase
                PasswordErrorCode.NEED_LOWERCASE -> R.string.password_error_need_lowercase
                PasswordErrorCode.NEED_NUMBER -> R.string.password_error_need_number
                // OTHER shows the generic message but, unlike the fallback below, is not logged.
                PasswordErrorCode.OTHER -> R.string.generic_error
            }
        } else {
            // Only throwables that are not format errors reach the log.
            Logger.error(throwable)
            R.string.generic_error
        }
        // The string is resolved before the callback runs, so the view receives display text
        // rather than a resource id.
        view.invoke(PasswordResult.Error(resources.getString(strId)))
    }


    override fun showSuccess(password: String) {
        view.invoke(PasswordResult.Success(password))
    }

}
