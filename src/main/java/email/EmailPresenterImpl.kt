package email

import android.content.res.Resources
import logging.Logger
import net.jalvivia.android.reg.form.R
import net.jalvivia.android.reg.form.email.core.EmailFormatException
import registration.email.EmailError
import registration.email.EmailValidationPresenter

class EmailPresenterImpl(
    private val view: (EmailResult) -> Unit,
    private val resources: Resources
) : EmailValidationPresenter {

    override fun showError(error: Throwable) {
        val strId = if (error is EmailFormatException) {
            when (error.errorCode) {
                EmailError.NOT_BLANK -> R.string.email_error_not_blank
                EmailError.BAD_FORMAT -> R.string.email_error_bad_format
                EmailError.ALREADY_EXIST -> R.string.email_error_already_exist
                EmailError.DOMAIN_BLACKLISTED -> R.string.email_error_domain_blacklisted
                EmailError.OTHER -> R.string.regform_error_occurred
            }
        } else {
            Logger.error(error)
            R.string.regform_error_occurred
        }
        view(EmailResult.Error(resources.getString(strId)))
    }

    override fun onEmailValid(email: String) {
        view(EmailResult.Success(email))
    }
}
