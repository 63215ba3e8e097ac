package app.signup.contract

import app.signup.service.SignUpService
import login.LoginEvents
import net.jalvivia.android.reg.form.signup.core.SignUpException
import regform.RegformViewData
import signup.SignUpContract

/**
 * Creates the account, then connects the new member (the same task as after a login); the
 * presenter hears success only once connected.
 */
internal class SignUpInteractorImpl(
    private val presenter: SignUpContract,
    private val signUpService: SignUpService,
    private val connectTask: LoginEvents,
) : SignUpInteractor {

    override fun createAccount(regformViewData: RegformViewData, email: String?) {
        val data = email?.let { regformViewData.copy(email = it) } ?: regformViewData
        try {
            signUpService.createAccount(data)
        } catch (e: Throwable) {
            presenter.onError(e)
            return
        }
        connectTask.connect(
            { presenter.onSuccess(data) },
            { presenter.onError(SignUpException("connection after sign up failed")) }
        )
    }
}
