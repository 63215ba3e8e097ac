package hy0

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.fragment.HashBindingFragment
import app.fragment2.AppFragmentFactory
import app.navigation.AppRouter
import app.tracker.EventTracker
import obtevan.CancelListener
import obtevan.ObteVanView
import obtevan.ReasonFragment
import payment.cancelflow.CancellationReason
import payment.cancelflow.ObteVanFlowViewModel
import payment.cancelflow.ObteVanFlowViewState
import ui.binding.FragmentContainerBinding

/**
 * The redesigned auto-renewal cancellation flow ("cancellation" route when ar_cancel_flow_redesign
 * is on): loads the member's flow info, then hosts the steps (reason first), each built by
 * fragmentFactory with the info and the chosen reason as arguments. Closing the flow leaves the screen.
 */
class AppComponent(
    private val appRouter: AppRouter,
    private val eventTracker: EventTracker,
    private val fragmentFactory: AppFragmentFactory,
    viewModelFactory: () -> ViewModelProvider.Factory
) : HashBindingFragment<FragmentContainerBinding>(FragmentContainerBinding::inflate), CancelListener {

    private val viewModel by viewModels<ObteVanFlowViewModel>(factoryProducer = viewModelFactory)

    private var reason = CancellationReason.OTHER

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, which restores the steps through this factory.
        childFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ObteVanFlowViewState.Success ->
                    if (childFragmentManager.findFragmentById(binding.fragmentContainer.id) == null) {
                        show(ReasonFragment::class.java, addToBackStack = false)
                    }
                ObteVanFlowViewState.Failure -> onCancel()
            }
        }
        if (viewModel.state.value == null) viewModel.getObteVanFlowInfo()
    }

    override fun onScreenShown(screenName: String) = eventTracker.openScreen("$SCREEN_PREFIX/$screenName")

    override fun onReasonSelected(reason: CancellationReason) {
        this.reason = reason
    }

    override fun onEventTracked(screenName: String, actionOnScreen: String) =
        eventTracker.reportEvent(SCREEN_PREFIX, actionOnScreen, screenName)

    override fun <T : Fragment> navigateTo(cls: Class<T>) = show(cls, addToBackStack = true)

    override fun onCancel() {
        activity?.let { appRouter.navigateBack(it) }
    }

    private fun show(cls: Class<out Fragment>, addToBackStack: Boolean) {
        val info = (viewModel.state.value as? ObteVanFlowViewState.Success)?.data ?: return
        childFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, cls, ObteVanView.newInstance(info, reason))
            .apply { if (addToBackStack) addToBackStack(null) }
            .commit()
    }

    companion object {
        private const val SCREEN_PREFIX = "ArCancellation"
    }
}
