package decorator

import androidx.lifecycle.LifecycleOwner
import app.target.Attachable
import app.target.decorateOnCreate
import locator.ServiceLocator
import login.events.LoginEvents
import login.result.LoginError
import net.jalvivia.android.api.xl.models.Credential
import presentation.LoginViewContract

/**
 * Attaches the login view for the owner's life (created to destroyed).
 */
fun Attachable<LoginViewContract>.attach(owner: LifecycleOwner) = LoginViewBinder(decorateOnCreate(owner))

class LoginViewBinder(private val attachable: Attachable<LoginViewContract>) {

    /**
     * A successful login connects the member (the unlogged host then opens the app); errors and the
     * stored credential go to the screen's controller.
     */
    fun bind(events: LoginEvents) = attachable.attach(object : LoginViewContract {
        override fun onSuccess() = ServiceLocator.get(loginevents.LoginEvents::class.java).connect()

        override fun onError(loginError: LoginError) = events.onLoginError(loginError)

        override fun onCredentials(credential: Credential) = events.saveCredential(credential)
    })
}
