package app.analytics.login

import login.result.LoginResultListener
import java.util.concurrent.ExecutorService

/**
 * Runs the login presenter's calls (which reach the network) off the main thread.
 */
class BackgroundLoginPresenter(
    private val executor: ExecutorService,
    private val presenter: LoginResultListener
) : LoginResultListener {

    override fun onSuccess() {
        executor.execute { presenter.onSuccess() }
    }

    override fun showError(email: String, password: String, opMessage: String, captcha: String?, autofill: Boolean?) {
        executor.execute { presenter.showError(email, password, opMessage, captcha, autofill) }
    }
}
