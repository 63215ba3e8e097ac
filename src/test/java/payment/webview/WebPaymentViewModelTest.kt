package payment.webview

import android.os.Looper
import androidx.core.os.bundleOf
import api.endpoints.PaymentService
import api.response.Response2
import app.privacy.CookiePolicyData
import app.privacy.PrivacyTrackerData
import kotlinx.coroutines.Dispatchers
import net.jalvivia.android.api.xl.models.apixl.accounts.arcancellation.ARCancellable
import net.jalvivia.android.api.xl.models.apixl.payment.PaymentUrl
import net.jalvivia.android.api.xl.models.apixl.payment.SpecialOffer
import net.jalvivia.android.api.xl.models.apixl.payment.SpecialOffers
import net.jalvivia.android.api.xl.models.payment.PaymentInputEntity
import net.jalvivia.android.api.xl.models.payment.PaymentSpecialOfferInputEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import webpayment.PaymentFragment

@RunWith(RobolectricTestRunner::class)
class WebPaymentViewModelTest {

    private class FakePaymentService(
        private val url: String?,
        private val code: Int = 200
    ) : PaymentService {
        val productRequests = mutableListOf<PaymentInputEntity>()
        val offerRequests = mutableListOf<Triple<PaymentSpecialOfferInputEntity, String, String>>()

        override fun createPaymentUrl(input: PaymentInputEntity): Response2<PaymentUrl> {
            productRequests += input
            return Response2(code, PaymentUrl(url))
        }

        override fun getSpecialOffer(input: PaymentSpecialOfferInputEntity, urlSuccess: String, urlCancel: String): Response2<SpecialOffer> {
            offerRequests += Triple(input, urlSuccess, urlCancel)
            return Response2(code, SpecialOffer(SpecialOffers(url)))
        }

        override fun cancelAutoRenewal(reason: String): Response2<Void> = error("unused")
        override fun reactivateAutoRenewal(): Response2<Void> = error("unused")
        override fun getARCancellable(): Response2<ARCancellable> = error("unused")
    }

    private val urls = WebPaymentViewModel.Urls("app://host/payment/success/PASS", "app://host/payment/cancel/PASS")

    private fun viewModel(service: PaymentService) = WebPaymentViewModel(
        ioContext = Dispatchers.Unconfined,
        mainContext = Dispatchers.Unconfined,
        service = service,
        trackingProvider = {
            PrivacyTrackerData("1.0", "35", CookiePolicyData(advertising = true, analytics = false), true)
        }
    )

    private fun WebPaymentViewModel.load(arguments: android.os.Bundle): RedirectResult? {
        getUrl(arguments, urls)
        shadowOf(Looper.getMainLooper()).idle()
        return result.value
    }

    @Test
    fun buyingAProductOpensThePaymentPageAndItsRedirectPage() {
        val service = FakePaymentService("https://pay.example/payment/abc?x=1")

        val result = viewModel(service).load(PaymentFragment.createArguments("PASS", "1060", isFromStore = true))

        assertEquals(
            RedirectResult.RedirectSuccess(
                redirect = "https://pay.example/payment/abc?x=1",
                success = "https://pay.example/payment/redirect/abc?x=1"
            ),
            result
        )
        val request = service.productRequests.single()
        assertEquals("PASS", request.productName)
        assertEquals(urls.success, request.successUrl)
        assertEquals(urls.cancel, request.cancelUrl)
        assertEquals("1060", request.actionCode)
        assertEquals(true, request.googleBillingAvailable)
        assertEquals(true, request.cookie_policy_advertising)
        assertEquals(false, request.cookie_policy_analytics)
        assertEquals("onetrust", request.cookie_policy_source)
    }

    @Test
    fun takingASpecialOfferUsesTheOfferEndpoint() {
        val service = FakePaymentService("https://pay.example/payment/so")

        val result = viewModel(service).load(
            PaymentFragment.createSpecialOffersArguments("PERCENTAGE_LIST-30", "31-12-2030", "1060", isFromStore = false)
        )

        assertEquals("https://pay.example/payment/redirect/so", (result as RedirectResult.RedirectSuccess).success)
        assertEquals(emptyList<PaymentInputEntity>(), service.productRequests)
        val (offer, success, cancel) = service.offerRequests.single()
        assertEquals("PERCENTAGE_LIST-30", offer.specialOfferCode)
        assertEquals("31-12-2030", offer.expirationDate)
        assertEquals(urls.success, success)
        assertEquals(urls.cancel, cancel)
    }

    @Test
    fun aMissingUrlOrArgumentOrAFailedRequestGivesNoPage() {
        assertEquals(RedirectResult.RedirectNone, viewModel(FakePaymentService(null)).load(PaymentFragment.createArguments("PASS", "1", false)))
        assertEquals(RedirectResult.RedirectNone, viewModel(FakePaymentService("https://pay.example/payment/a", code = 500)).load(PaymentFragment.createArguments("PASS", "1", false)))
        assertEquals(RedirectResult.RedirectNone, viewModel(FakePaymentService("https://pay.example/payment/a")).load(bundleOf("EXTRA_PRODUCT_TYPE" to "PASS")))
    }
}
