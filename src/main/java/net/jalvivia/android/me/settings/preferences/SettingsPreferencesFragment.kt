package net.jalvivia.android.me.settings.preferences

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.navigation.Router
import app.tracker.EventTracker
import remoteconfig.RemoteConfigProvider
import settings.R
import settings.viewstate.AnalyticsLabels

/**
 * The settings' preferences section: links to the account's settings screens (alerts, password,
 * nickname and city, gender, suspension), and to the cancellation of the pass's automatic renewal
 * while it can be cancelled.
 */
class SettingsPreferencesFragment(
    private val router: Router,
    private val tracker: EventTracker,
    private val remoteConfig: RemoteConfigProvider,
    private val settingsPreferencesViewModelFactoryFactory: () -> ViewModelProvider.Factory,
    private val settingsSubscriptionViewModelFactoryFactory: () -> ViewModelProvider.Factory
) : Fragment() {

    private val viewModel: SettingsPreferencesViewModel by viewModels { settingsPreferencesViewModelFactoryFactory() }

    private lateinit var stopRenewal: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        fun entry(@StringRes text: Int, open: () -> Unit) = TextView(context).apply {
            setText(text)
            setOnClickListener { open() }
        }
        stopRenewal = entry(R.string.settings_preferences_stop_renewal) {
            NavHostFragment.findNavController(this).navigate("cancellation")
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.settings_preferences_title) })
            addView(entry(R.string.settings_preferences_alerts) { open(router.account.createAlertsIntent()) })
            addView(entry(R.string.settings_preferences_password) { open(router.account.createPasswordIntent()) })
            addView(entry(R.string.settings_preferences_pseudo_city) { open(router.account.createEditPseudoCityIntent()) })
            addView(entry(R.string.settings_preferences_gender) { open(router.account.createChangeGenderIntent()) })
            addView(stopRenewal)
            addView(entry(R.string.settings_preferences_suspend) {
                tracker.reportEvent(AnalyticsLabels.Preferences.PREFERENCES, AnalyticsLabels.Tap.TAP,
                    AnalyticsLabels.SuspendMyAccount.SUSPEND_MY_ACCOUNT)
                open(router.account.createSuspensionIntent())
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stopRenewal.isVisible = false
        viewModel.liveData.observe(viewLifecycleOwner) { state ->
            stopRenewal.isVisible = state is PreferencesState.Success && state.data.isCancellable
        }
        viewModel.getObteVanState()
    }

    private fun open(intent: Intent) = startActivity(intent)
}
