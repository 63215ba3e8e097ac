package net.jalvivia.android.reactivation.pass.breaker.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.reactivation.ReactivationPassDialogViewModel
import app.reactivation.ReactivationTracking
import app.reactivation.reactivatePass
import app.tracker.EventTracker
import observe.events.EventBus
import reactivationui.R

/**
 * The inbox's small reactivation breaker: shown only while the member's pass can be reactivated
 * (auto-renewal cancelled), with the time the pass has left. Its button turns the auto-renewal back
 * on, as the Me tab's card does.
 */
class MiniBreakerReactivationFragment(
    private val appTracker: EventTracker,
    private val cacheProvider: EventBus,
    private val viewModelFactory: () -> ViewModelProvider.Factory
) : Fragment() {

    private val viewModel: MiniBreakerReactivationViewModel by viewModels { viewModelFactory() }
    private val reactivationViewModel: ReactivationPassDialogViewModel by viewModels { viewModelFactory() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            visibility = View.GONE
            addView(TextView(context))
            addView(TextView(context).apply { setText(R.string.reactivation_common_cta) })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val description = (view as ViewGroup).getChildAt(0) as TextView
        view.getChildAt(1).setOnClickListener { reactivate() }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            val data = (state as? ReactivationState.Success)?.data?.takeIf { it.reactivatable }
            view.visibility = if (data != null) View.VISIBLE else View.GONE
            if (data != null) {
                description.text = getString(R.string.reactivation_common_description).format(data.endDate)
                appTracker.reportEvent(INBOX_CATEGORY, ReactivationTracking.SettingsEvents.DISPLAY)
            }
        }
        viewModel.getReactivation()
    }

    private fun reactivate() {
        appTracker.reportEvent(INBOX_CATEGORY, ReactivationTracking.ValidationEvents.REACTIVATE)
        reactivatePass(reactivationViewModel, appTracker) { viewModel.getReactivation() }
    }

    private companion object {
        const val INBOX_CATEGORY = "Inbox"
    }
}
