package app.onboarding2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.navigation.AppRouter
import app.navigation.OptionKeys
import app.onboarding2.OnboardingAnalytics.IncognitoEvents
import app.onboarding2.OnboardingAnalytics.OnboardingEvents
import app.tracker.EventTracker
import design.compose.AppTheme
import incognito.onboarding.compose.IncognitoOnboardingContainer
import locator.ServiceLocator

/**
 * The incognito onboarding: the steps of OnboardingViewModel, then a call to action that opens the
 * incognito product with the caller's code action. Display, call to action and close are reported
 * under the incognito category, labelled with the caller's source.
 */
class OnboardingDialogFragment : DialogFragment() {

    private val viewModel: OnboardingViewModel by viewModels { OnboardingViewModelFactory() }

    private val tracker by lazy { ServiceLocator.get(EventTracker::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_NoActionBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                val items by viewModel.getItems().observeAsState(emptyList())
                AppTheme {
                    IncognitoOnboardingContainer(
                        swiperViewData = items,
                        onUpPressed = ::onClose,
                        onCtaPressed = ::onCta
                    )
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.reportEvent(IncognitoEvents.incognitoEvent, OnboardingEvents.displayEvent, source)
    }

    private fun onClose() {
        tracker.reportEvent(IncognitoEvents.incognitoEvent, OnboardingEvents.closeTapEvent, source)
        dismiss()
    }

    private fun onCta() {
        tracker.reportEvent(IncognitoEvents.incognitoEvent, OnboardingEvents.ctaTapEvent, source)
        startActivity(
            ServiceLocator.get(AppRouter::class.java).productNavigation.product(OptionKeys.NRC_INCOGNITO_EXTRA, codeAction)
        )
        dismiss()
    }

    private val codeAction: String? get() = arguments?.getString(ARG_CODE_ACTION)

    private val source: String? get() = arguments?.getString(ARG_SOURCE)

    companion object {
        private const val ARG_CODE_ACTION = "code_action"
        private const val ARG_SOURCE = "source"

        fun newInstance(codeAction: String, source: String) = OnboardingDialogFragment().apply {
            arguments = bundleOf(ARG_CODE_ACTION to codeAction, ARG_SOURCE to source)
        }
    }
}
