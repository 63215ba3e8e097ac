/*
 * Declares a product Intent builder and a special offer Intent builder, and pairs each with a
 * request data class and an ActivityResultContract. A caller registers a contract with
 * registerForActivityResult and launches it with a request. createIntent unpacks the request into
 * the matching builder on router.productNavigation. parseResult then returns the raw result code
 * and data, wrapped in an ActivityResult without any checks.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

interface ProductNavigation {

    fun product(
        name: String,
        codeAction: String? = null
    ): Intent

    /**
     * The private properties reach callers only through the getters. Equality, hashCode and copy
     * still cover both name and codeAction.
     */
    data class ProductRequest(private val name: String, private val codeAction: String? = null) {
        fun getRequiredName() = name
        fun getOptionalCodeAction() = codeAction
    }

    class ProductContract(private val router: Router) :
        ActivityResultContract<ProductRequest, ActivityResult>() {
        override fun createIntent(context: Context, input: ProductRequest) = router.productNavigation.product(input.getRequiredName(), input.getOptionalCodeAction())
        override fun parseResult(resultCode: Int, intent: Intent?) = ActivityResult(resultCode, intent)
    }

    fun specialOffer(
        code: String,
        expirationDate: String?,
        codeAction: String? = null
    ): Intent
    
    /**
     * expirationDate has no default, so every caller must pass it explicitly, even when the value
     * is null.
     */
    data class SpecialOfferRequest(private val code: String, private val expirationDate: String?, private val codeAction: String? = null) {
        fun getCode() = code
        fun getExpirationDate() = expirationDate
        fun getCodeAction() = codeAction
    }

    class SpecialOfferContract(private val router: Router) :
        ActivityResultContract<SpecialOfferRequest, ActivityResult>() {
        override fun createIntent(context: Context, input: SpecialOfferRequest) = router.productNavigation.specialOffer(input.getCode(), input.getExpirationDate(), input.getCodeAction())
        override fun parseResult(resultCode: Int, intent: Intent?) = ActivityResult(resultCode, intent)
    }

    companion object {
        const val PRODUCT_REQUEST_CODE: Int = 8890
        const val SPECIAL_OFFER_REQUEST_CODE: Int = 9093
    }
}
