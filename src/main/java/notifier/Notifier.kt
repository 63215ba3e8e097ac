package notifier

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * An in-app toast drawn over a screen: its layout is inflated into the parent, bound once, shown by
 * show() and removed after the duration or by dismiss().
 */
class Notifier private constructor(
    private val parent: ViewGroup,
    private val duration: Long,
    @LayoutRes private val layout: Int,
    private val binder: (Notifier, View) -> Unit
) {
    private var view: View? = null
    private val dismissAction = Runnable { dismiss() }

    fun show() {
        if (view != null) return
        val shown = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        binder(this, shown)
        parent.addView(shown)
        view = shown
        shown.postDelayed(dismissAction, duration)
    }

    fun dismiss() {
        view?.let {
            it.removeCallbacks(dismissAction)
            parent.removeView(it)
        }
        view = null
    }

    class Builder(private val parent: ViewGroup) {
        private var duration = 0L
        private var layout = 0
        private var binder: (Notifier, View) -> Unit = { _, _ -> }

        fun duration(millis: Long) = apply { duration = millis }

        fun layout(@LayoutRes layoutRes: Int, bind: (Notifier, View) -> Unit) = apply {
            layout = layoutRes
            binder = bind
        }

        val notifier: Notifier
            get() = Notifier(parent, duration, layout, binder)
    }
}
