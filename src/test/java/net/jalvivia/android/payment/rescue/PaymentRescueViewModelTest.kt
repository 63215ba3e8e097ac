package net.jalvivia.android.payment.rescue

import android.os.Looper
import android.view.View
import backend.PlayBilling
import app.products.Products
import eligibility.EligibilityChecker
import kotlinx.coroutines.Dispatchers
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.design.BannerView
import net.jalvivia.android.payment.navigation.PaymentActivity
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payment.rescue.PaymentRescueViewData

@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class PaymentRescueViewModelTest {

    private fun stateFor(rescue: Boolean?): PaymentRescueState? {
        val asked = mutableListOf<String>()
        val viewModel = PaymentRescueViewModel(Dispatchers.Unconfined, object : EligibilityChecker {
            override fun isEligible(productName: String): Boolean? {
                asked += productName
                return rescue
            }

            override fun getCatalog(): Products = error("unused")
        })
        viewModel.load()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("rescue"), asked)
        return viewModel.liveData.value
    }

    @Test
    fun theRescueIsOfferedOnlyToAMemberEligibleToIt() {
        assertEquals(PaymentRescueState.Success(PaymentRescueViewData(isEligible = true)), stateFor(true))
        assertEquals(PaymentRescueState.Success(PaymentRescueViewData(isEligible = false)), stateFor(false))
        assertEquals(PaymentRescueState.Unknown, stateFor(null))
    }

    /**
     * From the launcher, on a device whose Play account has alternative billing only (the Play stand-in), the
     * Me tab of the member whose payment failed shows the rescue banner, which opens the rescue payment.
     */
    @Test
    fun theMeTabShowsTheRescueBannerToTheMemberWhosePaymentFailedAndItOpensTheRescuePayment() {
        PlayBilling.install(AppStart.app, alternativeBillingOnly = true)
        LoggedIn.start("louis@example.org", "louis-pass")
        val main = LoggedIn.openMain(LoggedIn.router.preferencesNavigation.profile())
        val title = main.getString(net.jalvivia.android.R.string.payment_rescue_banner_title)
        LoggedIn.waitForTexts(main, title)
        // It shows no close box, which nothing would handle.
        val shown = ArrayList<View>().also { main.window.decorView.findViewsWithText(it, title, View.FIND_VIEWS_WITH_TEXT) }.single()
        assertNull(generateSequence(shown) { it.parent as? View }.first { it is BannerView }.findViewById<View>(net.jalvivia.android.R.id.close_button))

        LoggedIn.tapText(main.window.decorView, title)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, AppStart.resolve(started))
        assertEquals("RESCUE", started.data?.getQueryParameter("productType"))
        assertEquals("1172", started.data?.getQueryParameter("codeAction"))
        LoggedIn.close()
    }
}
