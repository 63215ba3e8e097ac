/*
 * Shows a not-saved prompt inside a dialog-styled fragment whose title comes from its arguments.
 * The tracker is fetched in onAttach, before onViewCreated reports the display and wires the three
 * buttons. Every tap reports its own "contact_filter" event and dismisses. Only the leave button
 * then calls the optional listener, so close and save do nothing beyond reporting and dismissing.
 */
package filterview

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.fragment.ViewBindingFragment
import app.filter.R
import app.skeleton.binding.DialogAlertNotSavedBinding
import app.tracker.EventTracker
import locator.ServiceLocator

class AlertNotSavedDialog() : ViewBindingFragment<DialogAlertNotSavedBinding>(DialogAlertNotSavedBinding::inflate) {

    // The title is kept in the arguments, so the dialog the system recreates shows it again.
    constructor(title: String) : this() {
        arguments = bundleOf(ARG_TITLE to title)
    }

    /**
     * requireArguments throws if only the no-argument constructor ran, since only the title
     * constructor sets arguments.
     */
    private val title: String by lazy { requireArguments().getString(ARG_TITLE).orEmpty() }

    /**
     * Assigned in onAttach; any use before attach throws.
     */
    private lateinit var appTracker: EventTracker

    // Not kept when the system recreates the dialog; leave then only dismisses.
    var leaveListener: LeaveListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        appTracker = ServiceLocator.get(EventTracker::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate because a dialog fragment's style only takes effect if set before its
        // dialog is built.
        setStyle(STYLE_NORMAL, R.style.AlertDialogStyle)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        appTracker.reportEvent("contact_filter", "should_save_display")

        binding.titleText.text = title
        binding.backButton.setOnClickListener { onCloseTapped(it) }
        binding.primaryButton.setOnClickListener { onSaveTapped(it) }
        binding.secondaryButton.setOnClickListener { onLeaveTapped(it) }
    }

    private fun onCloseTapped(v: View) {
        appTracker.reportEvent("contact_filter", "should_save_x_tap")
        dismiss()
    }

    private fun onLeaveTapped(v: View) {
        appTracker.reportEvent("contact_filter", "should_save_leave_tap")
        dismiss()
        // The listener runs after dismiss; with no listener set, leaving is a plain dismiss.
        leaveListener?.onLeave()
    }

    private fun onSaveTapped(v: View) {
        appTracker.reportEvent("contact_filter", "should_save_will_save_tap")
        dismiss()
    }

    companion object {
        private const val ARG_TITLE = "title"
    }
}
