/*
 * Shows one opt-in group's alert details in a dialog drawn with Compose. The group comes in as a
 * Parcelable argument built by newArguments and is read lazily on first use. Value changes and the
 * shown group's type go to the parent fragment when it implements AlertsListener; otherwise a
 * listener that ignores them receives them.
 */
package app.settings.alerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.notifications.AlertDetailsScreen
import design.compose.AppTheme
import notificationsettings.AlertType
import optin3.OptinGroupViewData
import resources.R

class AlertDetailsFragment : DialogFragment() {

    companion object {

        internal const val OPTIN_ARG = "optin"

        fun newArguments(item: OptinGroupViewData) = bundleOf(
            OPTIN_ARG to item
        )

    }

    interface AlertsListener {
        fun onValueChange(type: AlertType, id: String, enabled: Boolean)
        fun onTypeSelected(type: AlertType)
    }

    private class NoOpAlertsListener : AlertsListener {
        override fun onValueChange(type: AlertType, id: String, enabled: Boolean) =
            Unit

        override fun onTypeSelected(type: AlertType) = Unit
    }

    /**
     * A bundle without this parcel throws IllegalArgumentException on first access;
     * requireArguments throws if no arguments were set at all.
     */
    private val optinLazy = lazy {
        requireArguments().getParcelable<OptinGroupViewData>(OPTIN_ARG)
            ?: throw IllegalArgumentException("Param is missing")
    }

    private val noOpListener = NoOpAlertsListener()

    /**
     * Looked up on every call instead of cached, so a parent that lacks AlertsListener gets no
     * callbacks and no error.
     */
    private fun resolveListener(): AlertsListener = (parentFragment as? AlertsListener)
        ?: noOpListener

    private fun getOptin(): OptinGroupViewData = optinLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // dialog style
        setStyle(STYLE_NORMAL, R.style.AlertDetailsDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()

        return ComposeView(context).apply {
            setContent {
                AppTheme {
                    // onValueChange is bound to the listener found when composing; back uses
                    // dismissAllowingStateLoss, so it does not throw after state was saved.
                    AlertDetailsScreen(
                        optinGroupViewData = getOptin(),
                        onValueChange = resolveListener()::onValueChange,
                        onBack = {
                            this@AlertDetailsFragment.dismissAllowingStateLoss()
                        }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, so the parent hears the type again after view
        // recreation.
        resolveListener()
            .onTypeSelected(getOptin().type)
    }

}
