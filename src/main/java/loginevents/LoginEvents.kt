package loginevents

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CopyOnWriteArrayList

/**
 * After a credential login, connects the member (the connect task's start-of-session calls) and
 * tells the screens subscribed for the outcome; a subscription ends when its owner is destroyed.
 */
class LoginEvents(private val connectTask: login.LoginEvents) {

    private val subscribers = CopyOnWriteArrayList<Pair<SuccessCallback, ErrorCallback>>()

    fun subscribe(owner: LifecycleOwner, successCallback: SuccessCallback, errorCallback: ErrorCallback) {
        val subscriber = successCallback to errorCallback
        subscribers.add(subscriber)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                subscribers.remove(subscriber)
            }
        })
    }

    fun connect() {
        connectTask.connect(
            { subscribers.forEach { it.first.onLoginSucceeded() } },
            { subscribers.forEach { it.second.onLoginError() } }
        )
    }

    fun interface SuccessCallback {
        fun onLoginSucceeded()
    }

    fun interface ErrorCallback {
        fun onLoginError()
    }
}
