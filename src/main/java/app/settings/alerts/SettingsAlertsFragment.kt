package app.settings.alerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.navigation.AppRouter
import app.notifications.AlertsScreen
import app.tracker.EventTracker
import design.compose.AppTheme
import notificationsettings.AlertType

/**
 * The e-mail and push alerts settings (account/alerts): the alert groups, each opening its details
 * dialog, whose switches write the member's optins.
 */
class SettingsAlertsFragment(
    private val viewModelFactory: ViewModelProvider.Factory,
    private val router: AppRouter,
    private val eventTracker: EventTracker
) : Fragment(), AlertDetailsFragment.AlertsListener {

    private val viewModel: AlertsViewModel by viewModels { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                AppTheme {
                    AlertsScreen(
                        factory = viewModelFactory,
                        onClick = { optinGroup ->
                            AlertDetailsFragment().apply { arguments = AlertDetailsFragment.newArguments(optinGroup) }
                                .show(childFragmentManager, optinGroup.type.name)
                        },
                        onBack = { activity?.let(router::navigateBack) }
                    )
                }
            }
        }

    override fun onValueChange(type: AlertType, id: String, enabled: Boolean) {
        eventTracker.reportEvent(ALERTS_CATEGORY, id, enabled.toString())
        viewModel.setOptin(id, enabled)
    }

    override fun onTypeSelected(type: AlertType) {
        eventTracker.reportEvent(ALERTS_CATEGORY, type.name)
    }

    private companion object {
        const val ALERTS_CATEGORY = "Alerts"
    }
}
