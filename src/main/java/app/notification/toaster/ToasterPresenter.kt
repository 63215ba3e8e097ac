package app.notification.toaster

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.evvanix.notification.R
import app.tracker.EventTracker
import notifier.Notifier

/**
 * Wraps one toaster notification in the given parent; each show() call shows it and reports one
 * tracking event.
 */
class ToasterPresenter(private val appTracker: EventTracker, parent: ViewGroup) {

    private val notifier = Notifier.Builder(parent)
        .duration(DISMISS_DELAY_MILLIS)
        .layout(R.layout.toaster_blind_date, ToasterCloseBinder)
        .notifier

    /**
     * Shows the toaster; it is dismissed by the close icon or after the delay.
     */
    fun show() {
        notifier.show()
        appTracker.reportEvent("Blind2Date", "Blind2Date_toasterClose_display")
    }

    companion object {
        /**
         * Milliseconds the toaster stays visible before dismissing itself.
         */
        const val DISMISS_DELAY_MILLIS = 5000L
    }

    /**
     * Wires the layout's close icon to dismiss the same notifier that showed it.
     */
    private object ToasterCloseBinder : (Notifier, View) -> Unit {
        override fun invoke(notifier: Notifier, view: View) {
            view.run {
                findViewById<ImageView>(R.id.toaster_close)
                    .setOnClickListener { notifier.dismiss() }
            }
        }
    }

}
