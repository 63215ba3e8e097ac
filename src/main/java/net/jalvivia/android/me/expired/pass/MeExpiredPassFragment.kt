/*
 * Shows a reactivate control for an expired pass only when the remote "ar_cancellation" flag is
 * on, and drives it from two view models built by the same factory. On view creation it shows a
 * spinner, subscribes to both view models' state, and asks the get model to load. The loaded state
 * decides whether the control stays visible, and the unavailable state hides it. A tap starts the
 * put model's reactivation. When that succeeds, the fragment shows a confirmation dialog and
 * reloads the pass state.
 */
package net.jalvivia.android.me.expired.pass

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.fragment.HashBindingFragment
import net.jalvivia.android.me.expired.pass.databinding.MeExpiredPassFragmentBinding
import net.jalvivia.android.me.expired.pass.get.view.GetPassViewModel
import net.jalvivia.android.me.expired.pass.get.view.GetPassViewState
import net.jalvivia.android.me.expired.pass.put.view.PutPassViewModel
import net.jalvivia.android.me.expired.pass.put.view.PutPassViewState
import net.jalvivia.android.tracker.AppTracker
import remoteconfig.RemoteConfig

class MeExpiredPassFragment(
    val remoteConfig: RemoteConfig,
    val appTracker: AppTracker,
    viewModelFactory: () -> ViewModelProvider.Factory,
) : HashBindingFragment<MeExpiredPassFragmentBinding>(MeExpiredPassFragmentBinding::inflate) {

    /**
     * Created lazily on first access and scoped to this fragment, so one instance survives
     * configuration changes.
     */
    private val getPassViewModel: GetPassViewModel by viewModels {
        viewModelFactory()
    }

    private val putPassViewModel: PutPassViewModel by viewModels {
        viewModelFactory()
    }

    /**
     * The spinner set here is cleared by the put model's reply, either in onPutFailed or in
     * onPutReactivated.
     */
    private fun onReactivateClicked(view: View) {
        binding.meArcReactivateView.setLoading(true)
        putPassViewModel.reactivate()
        appTracker.track("ARcancellation", "Settings_ARcancellation_reactivate_tap", null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Comparing with true means that only an explicit true enables the feature.
        val isFeatureActive = remoteConfig.getNamespace("feature-flip").getBoolean("ar_cancellation") == true

        binding.meArcReactivateView.isVisible = isFeatureActive
        // When the flag is off, nothing is observed or loaded, so the control stays hidden for
        // this view's lifetime.
        if (isFeatureActive) {
            binding.meArcReactivateView.setLoading(true)
            binding.meArcReactivateView.button.setOnClickListener { onReactivateClicked(it) }

            // Observers are bound to the view lifecycle, so callbacks stop once the view is
            // destroyed and binding is no longer touched.
            getPassViewModel.state.observe(viewLifecycleOwner) { onGetPassStateChanged(it) }
            putPassViewModel.state.observe(viewLifecycleOwner) { onPutPassStateChanged(it) }

            getPassViewModel.load()
        }
    }

    private fun onGetPassStateChanged(state: GetPassViewState) {
        when (state) {
            is GetPassViewState.Loaded -> renderLoaded(state)
            is GetPassViewState.Unavailable -> renderUnavailable()
        }
    }

    private fun onPutPassStateChanged(state: PutPassViewState) {
        when (state) {
            is PutPassViewState.Reactivated -> onPutReactivated()
            is PutPassViewState.Failed -> onPutFailed()
        }
    }

    private fun renderLoaded(state: GetPassViewState.Loaded) {
        binding.meArcReactivateView.setLoading(false)

        // The spinner is cleared first, but visibility and tracking are skipped while the activity
        // is finishing.
        if (!isActivityFinishing) {
            binding.meArcReactivateView.isVisible = state.isAvailable

            // The display event is sent only when the loaded state asks for it.
            if (state.shouldTrackDisplay) {
                appTracker.track("MeScreen", "Display", "ARCancellation_reactivate")
            }
        }
    }

    private fun renderUnavailable() {
        binding.meArcReactivateView.setLoading(false)
        binding.meArcReactivateView.isVisible = false
    }

    private fun onPutFailed() {
        binding.meArcReactivateView.setLoading(false)
    }

    private fun onPutReactivated() {
        // If the activity is finishing, the spinner, the dialog, the tracking and the reload are
        // all skipped.
        if (!isActivityFinishing) {
            binding.meArcReactivateView.setLoading(false)
            ReactivatePassDialog()
                .show(childFragmentManager, "reactivate-pass-dialog")
            appTracker.track("MeScreen", "Display", "ARCancellation_reactivate_validation")
            // Refresh the pass state after a successful reactivation
            getPassViewModel.load()
        }
    }

    /**
     * requireActivity throws if the fragment is not attached, so read this only while attached.
     */
    private val isActivityFinishing: Boolean
        get() = requireActivity().isFinishing
}
