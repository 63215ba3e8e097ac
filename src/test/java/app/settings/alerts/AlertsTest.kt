package app.settings.alerts

import android.os.Looper
import api.endpoints.AccountApi
import api.response.ApiFactory
import api.response.Response2
import app.coroutines.DispatcherProvider
import app.tracker.EventTracker
import kotlinx.coroutines.Dispatchers
import net.jalvivia.android.api.xl.models.apixl.accounts.optins.JsonOptins
import notificationsettings.AlertType
import optin3.OptinState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.proxy

/**
 * Manage the e-mail and push alerts: the member's optins read and written through the
 * view model SettingsAlertsViewModelFactory builds.
 */
@RunWith(RobolectricTestRunner::class)
class AlertsTest {

    private var serverOptins = mapOf("mail_new_message" to true, "notif_mobile_new_message" to false)
    private val puts = mutableListOf<Map<String, Boolean>?>()

    private val accountApi = proxy<AccountApi> { name, args ->
        when (name) {
            "getOptins" -> Response2(200, JsonOptins(serverOptins))
            "putOptins" -> Response2<Any>(204, null).also { puts += (args[0] as JsonOptins).optins }
            else -> error(name)
        }
    }

    private fun viewModel(): AlertsViewModel {
        val apiFactory = proxy<ApiFactory> { _, _ -> accountApi }
        val dispatchers = proxy<DispatcherProvider> { _, _ -> Dispatchers.Unconfined }
        return SettingsAlertsViewModelFactory(dispatchers, apiFactory, RuntimeEnvironment.getApplication().resources, proxy<EventTracker> { _, _ -> null })
            .create(AlertsViewModel::class.java)
    }

    @Test
    fun theGroupsShowTheMembersOptinsAndASwitchWritesThemAll() {
        val viewModel = viewModel()
        viewModel.load()
        shadowOf(Looper.getMainLooper()).idle()

        val messages = (viewModel.liveData.value as OptinState.OptinStateLoaded).data.first { it.type == AlertType.MESSAGES }
        assertEquals(true, messages.optins.first { it.id == "mail_new_message" }.checked)
        assertEquals(false, messages.optins.first { it.id == "notif_mobile_new_message" }.checked)

        viewModel.setOptin("notif_mobile_new_message", true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(mapOf("mail_new_message" to true, "notif_mobile_new_message" to true)), puts)
        val updated = (viewModel.liveData.value as OptinState.OptinStateLoaded).data.first { it.type == AlertType.MESSAGES }
        assertTrue(updated.optins.first { it.id == "notif_mobile_new_message" }.checked)
    }

    /** No optins read: the screen's error page (with its retry), not a spinner turning for good. */
    @Test
    fun noOptinsReadOffersToRetry() {
        serverOptins = emptyMap()
        val viewModel = viewModel()
        viewModel.load()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(OptinState.OptinStateEmpty, viewModel.liveData.value)
    }
}
