package app.analytics.login

import app.target.Attachable
import listener.LoginListener
import login.result.LoginError
import net.jalvivia.android.api.xl.models.Credential
import presentation.LoginViewContract
import java.util.concurrent.Executor

/**
 * Hands the presenter's results to the attached login view on the given executor; results that
 * arrive while no view is attached are dropped.
 */
class AttachableView(private val executor: Executor) : Attachable<LoginViewContract> {

    @Volatile
    private var view: LoginViewContract? = null

    private val decorated = object : LoginListener {
        override fun onSuccess() = executor.execute { view?.onSuccess() }

        override fun onError(loginError: LoginError) = executor.execute { view?.onError(loginError) }

        override fun onCredentials(credential: Credential) = executor.execute { view?.onCredentials(credential) }
    }

    override fun attach(value: LoginViewContract?) {
        view = value
    }

    override fun get(): LoginViewContract = decorated
}
