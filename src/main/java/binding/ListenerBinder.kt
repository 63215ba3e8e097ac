package binding

import androidx.lifecycle.LifecycleOwner
import app.target.decorateOnCreate
import app.target.Attachable

/**
 * Ties a presenter's listener to a lifecycle owner: the value attached through the result reaches
 * the presenter once the owner is created.
 */
object ListenerBinder {
    fun <T> bind(presenter: Attachable<T>, owner: LifecycleOwner): Attachable<T> =
        presenter.decorateOnCreate(owner)
}
