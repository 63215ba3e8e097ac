package marketing.layer

import android.content.Context
import androidx.fragment.app.FragmentActivity
import api.endpoints.AccountApi
import api.response.Response2
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import net.jalvivia.android.api.xl.models.apixl.accounts.optins.JsonOptins
import net.jalvivia.android.api.xl.services.MembersService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import popup.PopupDisplayState
import testing.proxy

/**
 * The marketing opt-in layer: offered on the third check to a member without any mail optin, and
 * once shown, offered again ten days later.
 */
@RunWith(RobolectricTestRunner::class)
class MarketingPopupPolicyTest {

    private val accountApi = proxy<AccountApi> { name, _ ->
        when (name) {
            "getOptins" -> Response2(200, JsonOptins(mapOf(MarketingPopupPolicy.PROMOTIONAL_OFFER_KEY to false)))
            else -> error(name)
        }
    }

    // No registration date read: the member does not count as just registered.
    private val membersService = proxy<MembersService> { name, _ ->
        when (name) {
            "getMembers" -> Response2<Any>(500, null)
            else -> error(name)
        }
    }

    private fun preferences(name: String) =
        RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE)

    private val state = PreferencesMarketingLayerState { preferences("marketing_layers_state") }
    private val now = Instant.parse("2026-03-01T10:00:00Z")

    private fun policy(daysLater: Long = 0) = MarketingPopupPolicy(
        state,
        accountApi,
        membersService,
        PopupDisplayState { preferences("prefs_popups_global_state") },
        Clock.fixed(now.plus(Duration.ofDays(daysLater)), ZoneOffset.UTC)
    )

    @Test
    fun theLayerShownOnceIsOfferedAgainTenDaysLater() {
        assertEquals(listOf(false, false, true), List(3) { policy().isEligible() })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        policy().show(activity.supportFragmentManager)

        assertEquals(1, state.displayCount)
        assertEquals(false, policy(daysLater = 9).isEligible())
        assertEquals(true, policy(daysLater = 10).isEligible())
    }
}
