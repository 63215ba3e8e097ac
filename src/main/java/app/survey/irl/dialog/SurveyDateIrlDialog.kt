package app.survey.irl.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import api.endpoints.DateSurveyApi
import api.response.ApiFactory
import app.coroutines.DispatcherProvider
import app.tracker.EventTracker
import design.compose.AppTheme
import locator.ServiceLocator
import remoteconfig.RemoteConfigProvider
import survey.date.ui.SurveyDateIrlDialogScreen
import survey.date.viewmodel.SurveyDateIrlViewModel

/**
 * Hosts the date survey of one registration interval.
 */
class SurveyDateIrlDialog : DialogFragment() {

    private val viewModel: SurveyDateIrlViewModel by viewModels {
        viewModelFactory {
            initializer {
                SurveyDateIrlViewModel(
                    ServiceLocator.get(DispatcherProvider::class.java).defaultDispatcher(),
                    ServiceLocator.get(ApiFactory::class.java).create(DateSurveyApi::class.java)
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            val intervalKey = requireArguments().getString(ARG_INTERVAL).orEmpty()
            setContent {
                AppTheme {
                    SurveyDateIrlDialogScreen(
                        viewModel = viewModel,
                        appTracker = ServiceLocator.get(EventTracker::class.java),
                        remoteConfig = ServiceLocator.get(RemoteConfigProvider::class.java),
                        intervalKey = intervalKey,
                        onDismiss = ::dismiss,
                    )
                }
            }
        }

    companion object {
        private const val ARG_INTERVAL = "interval"

        fun newInstance(intervalKey: String) = SurveyDateIrlDialog().apply {
            arguments = bundleOf(ARG_INTERVAL to intervalKey)
        }
    }
}
