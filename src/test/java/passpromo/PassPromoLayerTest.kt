package passpromo

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.products.Products
import eligibility.EligibilityChecker
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import net.jalvivia.android.popup.PromoDialogView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import popup.PopupDisplayState
import remoteconfig.NamedRemoteConfig
import remoteconfig.RemoteConfigProvider

/**
 * The pass promotion layer of the session's layers: offered once to a member eligible to the pass,
 * not on a day another layer was shown; its button opens the pass product.
 */
@RunWith(RobolectricTestRunner::class)
class PassPromoLayerTest {

    private val flipOn = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NamedRemoteConfig::class.java)) { _, m, args ->
        if (m.name == "getBoolean" && args[0] == PassPromoLayer.FLIP_KEY) true else null
    } as NamedRemoteConfig
    private val remoteConfig = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RemoteConfigProvider::class.java)) { _, _, _ -> flipOn } as RemoteConfigProvider

    private class Pass(private val eligible: Boolean?) : EligibilityChecker {
        override fun isEligible(productName: String) = eligible.takeIf { productName == "pass" }
        override fun getCatalog() = Products()
    }

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private fun prefs(name: String) = { activity.getSharedPreferences(name, 0) }
    private val clock = Clock.fixed(Instant.parse("2030-01-01T10:00:00Z"), ZoneOffset.UTC)

    @Test
    fun offeredOnceToAMemberEligibleToThePass() {
        val state = PassPromoLayerState(prefs("pass"))
        val global = PopupDisplayState(prefs("global"))
        assertFalse(PassPromoLayer(remoteConfig, Pass(null), state, global, clock).isEligible())
        val layer = PassPromoLayer(remoteConfig, Pass(true), state, global, clock)
        assertTrue(layer.isEligible())

        layer.show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(PassPromoLayer.TAG) as PassPromoDialogFragment
        (dialog.requireView() as PromoDialogView).findViewById<android.view.View>(cardsmodule.R.id.panel_action_button).performClick()
        assertEquals("PASS", shadowOf(activity).nextStartedActivity.data?.getQueryParameter("productType"))

        assertFalse(layer.isEligible())
        assertFalse(PassPromoLayer(remoteConfig, Pass(true), PassPromoLayerState(prefs("pass2")), global, clock).isEligible())
    }
}
