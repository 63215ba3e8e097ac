/*
 * Validates an e-mail through EmailRepository and reports the outcome to EmailValidationPresenter.
 * A normal return calls onEmailValid. EmailFormatException and EmailRegformException go to
 * showError. Any other exception propagates to the caller without notifying the presenter.
 */
package registration.email

import net.jalvivia.android.reg.form.email.core.EmailFormatException
import net.jalvivia.android.reg.form.email.core.EmailRegformException

class EmailValidationInteractor(
    private val presenter: EmailValidationPresenter,
    private val repository: EmailRepository
): EmailValidationUseCase{

    override fun validate(email: String) {
        try {
            repository.checkEmail(email)
            presenter.onEmailValid(email)
        }
        catch (exception: EmailFormatException){
            presenter.showError(exception)
        }
        catch (exception: EmailRegformException){
            presenter.showError(exception)
        }

    }


}
