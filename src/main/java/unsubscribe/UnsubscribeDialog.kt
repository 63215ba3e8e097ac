package unsubscribe

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.fragment.ViewBindingFragment
import app.tracker.EventTracker
import state.UnsubscribeState
import subscription.UnsubscribeViewData
import unsubscribe.databinding.DialogUnsubscribeBinding
import zalviza.unsubscribe.UnsubscribeViewModel
import zalviza.unsubscribe.UnsubscribeViewModelFactory

/**
 * Asks the member to confirm leaving an event; on success the caller's callback reloads the event
 * and the dialog closes, on failure the error is shown and the dialog stays.
 */
class UnsubscribeDialog : ViewBindingFragment<DialogUnsubscribeBinding>(DialogUnsubscribeBinding::inflate) {

    private var appTracker: EventTracker? = null
    private var onUnsubscribed: (() -> Unit)? = null

    private val viewModel by viewModels<UnsubscribeViewModel> { UnsubscribeViewModelFactory() }

    private val eventId by lazy { requireArguments().getString(ARG_EVENT_ID).orEmpty() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            title.text = requireArguments().getString(ARG_TITLE)
            message.text = requireArguments().getString(ARG_MESSAGE)
            error.isVisible = false
            confirmButton.setOnClickListener {
                appTracker?.reportEvent("Events", "Events_unsubscribe_confirm", eventId)
                confirmButton.isEnabled = false
                viewModel.unsubscribe(eventId)
            }
            cancelButton.setOnClickListener { dismiss() }
        }
        viewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                UnsubscribeState.Success -> {
                    onUnsubscribed?.invoke()
                    dismiss()
                }
                is UnsubscribeState.Error -> with(binding) {
                    error.isVisible = true
                    error.setText(state.message)
                    confirmButton.isEnabled = true
                }
            }
        }
    }

    companion object {
        private const val ARG_EVENT_ID = "event_id"
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"

        fun newInstance(
            appTracker: EventTracker,
            unsubscribe: UnsubscribeViewData,
            onUnsubscribed: () -> Unit
        ): UnsubscribeDialog = UnsubscribeDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_EVENT_ID, unsubscribe.eventId)
                putString(ARG_TITLE, unsubscribe.title)
                putString(ARG_MESSAGE, unsubscribe.message)
            }
            this.appTracker = appTracker
            this.onUnsubscribed = onUnsubscribed
        }
    }
}
