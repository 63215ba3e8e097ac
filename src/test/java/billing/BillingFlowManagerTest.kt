package billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BillingFlowManagerTest {

    private val events = mutableListOf<String>()
    private val base = BaseBillingManager()

    init {
        BillingFlowManager(
            onPurchase = { events += "purchase ${it.productsId} ${it.token}" },
            onCancel = { events += "cancel $it" },
            onError = { events += "error $it" },
            base = base
        )
    }

    private fun purchase(product: String, token: String) = Purchase(
        """{"orderId":"GPA.1","packageName":"app","productIds":["$product"],"purchaseTime":1,"purchaseState":0,"purchaseToken":"$token","acknowledged":false}""",
        "signature"
    )

    private fun update(code: Int, purchases: List<Purchase>?) =
        base.purchasesUpdatedListener.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(code).setDebugMessage("test").build(),
            purchases
        )

    @Test
    fun eachPurchaseOfASuccessfulUpdateIsReported() {
        update(0, listOf(purchase("pass_1m", "t1"), purchase("boost_1", "t2")))
        update(0, null)
        assertEquals(listOf("purchase [pass_1m] t1", "purchase [boost_1] t2"), events)
    }

    @Test
    fun aCancelledOrFailedUpdateReportsTheFirstPurchaseProductsOnly() {
        update(1, listOf(purchase("pass_1m", "t1"), purchase("boost_1", "t2")))
        update(1, null)
        update(6, listOf(purchase("boost_1", "t2")))
        update(7, null)
        assertEquals(listOf("cancel [pass_1m]", "cancel null", "error [boost_1]", "error null"), events)
    }
}
