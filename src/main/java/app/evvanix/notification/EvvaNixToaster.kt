/*
 * Shows an Open state's title and description in a notifier layout inside viewGroup, with duration
 * 5_000, and runs a callback when it is tapped.
 */
package app.evvanix.notification

import android.view.ViewGroup
import android.widget.TextView
import evvanix.EvvaNixState as EvvaNixNotificationViewState
import notifier.Notifier

class EvvaNixToaster(viewGroup: ViewGroup, viewState: EvvaNixNotificationViewState.Open, onCLick: () -> Unit) {
    /**
     * Built once in the constructor; show and dismiss both act on this same notifier.
     */
    private val notifier = Notifier.Builder(viewGroup)
        .duration(5_000)
        .layout(R.layout.blind_date_toaster) { toaster, view ->
            view.findViewById<TextView>(R.id.blind_date_title).text = viewState.title
            view.findViewById<TextView>(R.id.blind_date_description).text = viewState.description
            // A tap anywhere on the layout runs onCLick first and then dismisses the toaster.
            view.setOnClickListener {
                onCLick()
                toaster.dismiss()
            }
        }
        .notifier

    fun show() {
        notifier.show()
    }

    fun dismiss() {
        notifier.dismiss()
    }
}
