package net.jalvivia.android.payment.rescue

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import api.endpoints.AccountApi
import api.response.ApiFactory
import app.coroutines.DispatcherProvider
import app.counters.CountersStore
import app.me.factory.MeFragmentFactory
import app.navigation.AppRouter
import app.products.Products
import app.tracker.EventTracker
import consent.ConsentManager
import eligibility.EligibilityChecker
import java.time.Clock
import kotlinx.coroutines.Dispatchers
import locator.ServiceLocator
import login.LoginEvents
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.payment.navigation.PaymentActivity
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import observe.events.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payment.rescue.PaymentRescueViewData
import remoteconfig.RemoteConfigProvider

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

    /** Job 50: the Me tab's rescue banner, built as the Me cards' factory builds it, says what it is for and opens the rescue payment. */
    @Test
    fun theRescueBannerNamesTheFailedPaymentAndOpensTheRescuePayment() {
        val apiFactory = ServiceLocator.get(ApiFactory::class.java)
        LoggedIn.loginThroughApi()
        // Billing is not rebuilt: the test's own checker makes camille eligible to the rescue.
        val rescueOnly = object : EligibilityChecker {
            override fun isEligible(productName: String): Boolean? = productName == "rescue"
            override fun getCatalog(): Products = error("unused")
        }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        val activity = controller.get()
        activity.supportFragmentManager.fragmentFactory = MeFragmentFactory(
            ServiceLocator.get(DispatcherProvider::class.java), apiFactory, activity.resources,
            ServiceLocator.get(EventTracker::class.java), ServiceLocator.get(RemoteConfigProvider::class.java),
            ServiceLocator.get(AppRouter::class.java), ServiceLocator.get(ConsentManager::class.java),
            ServiceLocator.get(CountersStore::class.java), ServiceLocator.get(Clock::class.java),
            ServiceLocator.get(LoginEvents::class.java), rescueOnly,
            ServiceLocator.get(EventBus::class.java), apiFactory.create(AccountApi::class.java)
        )
        controller.setup()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, PaymentRescueFragment::class.java, null, "banner")
            .commitNow()

        LoggedIn.tapText(activity.window.decorView, activity.getString(net.jalvivia.android.R.string.payment_rescue_banner_title))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, AppStart.resolve(started))
        assertEquals("RESCUE", started.data?.getQueryParameter("productType"))
        assertEquals("1172", started.data?.getQueryParameter("codeAction"))
    }
}
