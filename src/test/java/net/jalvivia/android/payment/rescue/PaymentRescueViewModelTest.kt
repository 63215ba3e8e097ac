package net.jalvivia.android.payment.rescue

import android.os.Looper
import app.products.Products
import eligibility.EligibilityChecker
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payment.rescue.PaymentRescueViewData

@RunWith(RobolectricTestRunner::class)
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
}
