/*
 * Shared empty page built on EmptyPageBinding. After the parent sets up the view, onViewCreated
 * runs three hooks in a fixed order: subclasses fill in the texts, then wire the call-to-action,
 * then trackEndOfStack reports an end_of_stack event.
 */
package oneprofile.view.emptystate

import android.os.Bundle
import android.view.View

import activityutil.activityIntent
import app.fragment.HashBindingFragment
import app.layout.binding.EmptyPageBinding
import app.tracker.EventTracker
import app.tracker.trackIntent

abstract class BaseEmptyStateFragment(
    private val appTracker: EventTracker
) : HashBindingFragment<EmptyPageBinding>(EmptyPageBinding::inflate) {

    abstract fun bindEmptyState()

    abstract fun bindCtaListener()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindEmptyState()
        bindCtaListener()
        trackEndOfStack()
    }

    open fun trackEndOfStack() {
        // When the fragment is not attached to an activity, no event is sent, because the
        // activity's intent is part of the event.
        this.activity?.let { activity ->
            appTracker.trackIntent(
                activity.activityIntent,
                "end_of_stack"
            )
        }
    }
}
