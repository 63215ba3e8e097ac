package net.jalvivia.android.me.reactivation.pass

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
import net.jalvivia.android.api.xl.models.apixl.accounts.arcancellation.ARCancellable
import observe.events.EventBus
import observe.events.Observer
import observe.events.distinct
import reactivationui.R

/**
 * The Me tab's reactivation card: shown only while the member's pass can be reactivated
 * (auto-renewal cancelled), with the time the pass has left. Its button turns the auto-renewal back
 * on and tells the member so. The card reloads when the auto-renewal's state changes elsewhere (the
 * payment cache reports each new value).
 */
class MeReactivationPassFragment(
    private val appTracker: EventTracker,
    private val cacheProvider: EventBus,
    private val viewModelFactory: () -> ViewModelProvider.Factory
) : Fragment() {

    private val viewModel: MeReactivationPassViewModel by viewModels { viewModelFactory() }
    private val reactivationViewModel: ReactivationPassDialogViewModel by viewModels { viewModelFactory() }

    // Distinct: the cache reports its reads too, and the card's own load reads it.
    private val autoRenewalChanged = object : Observer<ARCancellable> {
        override fun accept(value: ARCancellable) = viewModel.getReactivation()
    }.distinct()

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
        viewModel.liveData.observe(viewLifecycleOwner) { state ->
            val data = (state as? ReactivationState.Success)?.data?.takeIf { it.reactivatable }
            view.visibility = if (data != null) View.VISIBLE else View.GONE
            if (data != null) {
                description.text = getString(R.string.reactivation_common_description).format(data.endDate)
                appTracker.reportEvent(INBOX_CATEGORY, ReactivationTracking.SettingsEvents.DISPLAY)
            }
        }
        viewModel.getReactivation()
        cacheProvider.subscribe(ARCancellable::class.java, autoRenewalChanged)
    }

    override fun onDestroyView() {
        cacheProvider.unsubscribe(ARCancellable::class.java, autoRenewalChanged)
        super.onDestroyView()
    }

    private fun reactivate() {
        appTracker.reportEvent(ReactivationTracking.ScreenNames.ME_SCREEN, ReactivationTracking.ValidationEvents.REACTIVATE)
        reactivatePass(reactivationViewModel, appTracker) { viewModel.getReactivation() }
    }

    private companion object {
        const val INBOX_CATEGORY = "Me"
    }
}
