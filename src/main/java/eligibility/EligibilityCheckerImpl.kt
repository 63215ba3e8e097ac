/*
 * Decides product eligibility and builds the product catalog from up to three remote calls: the
 * eligibility catalog, the account subscription and the alternative-billing permission. Each call
 * is wrapped the same way: network errors, unsuccessful responses, null bodies and parsing
 * failures all become EligibilityException. isEligible makes its own catalog request, then checks
 * subscription and billing only for products listed in eligibleOffers. getCatalog checks
 * subscription and billing on every call. A failed billing check is never raised; it simply counts
 * as false.
 */
package eligibility

import api.endpoints.AccountApi
import api.endpoints.AlternativeBillingApi
import api.endpoints.EligibilityService
import app.products.Products
import java.time.Clock
import java.time.OffsetDateTime
import logging.Logger
import eligibility.parser.toEligibility
import eligibility.parser.toPassOffer
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.subscription.JsonSubscription
import net.jalvivia.android.common.eligibility.EligibilityException

class EligibilityCheckerImpl(
    private val eligibilityService: EligibilityService,
    private val accountService: AccountApi,
    private val clock: Clock,
    private val billingService: AlternativeBillingApi
) : EligibilityChecker {
    
    /**
     * Returns null instead of throwing when any catalog or subscription step fails. The && and ||
     * short-circuit, so a product missing from the catalog makes no further calls, and a product
     * outside eligibleOffers skips the subscription and billing requests. For example, "opt_zen"
     * is present in the catalog and the user has an active store subscription: the second operand
     * is false, so the result is false.
     */
    override fun isEligible(productName: String): Boolean? {
        return try {
            // First check catalog
            val isInProductCatalog = isProductInCatalog(productName)

            // Main logic to determine product eligibility
            isInProductCatalog &&
                (productName !in eligibleOffers || ((!hasActiveSubscription()) && isAlternativeBilling()))
        } catch (exception: EligibilityException) {
            Logger.instance.logError(exception)
            null
        }
    }
    
    override fun getCatalog(): Products {
        val response = try {
            eligibilityService.getEligibility()
        } catch (exception: XlException) {
            throw EligibilityException("Network error", exception)
        }
        
        if (!response.isSuccessful) {
            throw EligibilityException("Request not successful (${response.code})", response.cause)
        }
        
        // Everything inside this try is rethrown as a "Parsing error", including an
        // EligibilityException from the body check or from the subscription request.
        return try {
            val body = response.body ?: throw EligibilityException("Body is null", response.cause)
            val apiCatalog = body.catalog
            
            // Evaluates the same condition that isEligible uses for eligibleOffers. The full
            // catalog is returned only to users who have no active subscription and are allowed
            // alternative billing.
            if ((!hasActiveSubscription()) && isAlternativeBilling()) {
                // For alternative billing, return all products
                body.toEligibility()
            } else {
                // For normal billing, only return pass product
                val passProduct = apiCatalog.categories["pass"]
                Products(pass = passProduct?.toPassOffer())
            }
        } catch (exception: Throwable) {
            throw EligibilityException("Parsing error", exception)
        }
    }
    
    @Throws(EligibilityException::class)
    private fun hasActiveSubscription(): Boolean {
        val response = try {
            accountService.getSubscription()
        } catch (exception: XlException) {
            throw EligibilityException("Network error", exception)
        }

        if (!response.isSuccessful) {
            throw EligibilityException("Request not successful (${response.code})", response.cause)
        }

        return try {
            val body = response.body ?: throw EligibilityException("Body is null", response.cause)
            // A null subscriptions object counts as no active subscription rather than as an
            // error.
            body.subscriptions?.let(::isSubscriptionActive) ?: false
        } catch (exception: Throwable) {
            throw EligibilityException("Parsing error", exception)
        }
    }
    
    /**
     * Only a pass subscription billed through STORE_NAME can count as active. It is active when
     * the injected clock's time is strictly after startDate and strictly before endDate. A missing
     * date on either side makes the result false.
     */
    private fun isSubscriptionActive(subscription: JsonSubscription): Boolean {
        return subscription.pass
            ?.takeIf { it.billingSystem == STORE_NAME }
            ?.let { sub ->
                val now = OffsetDateTime.now(clock)
                val isExpired = sub.endDate?.let { now.isBefore(it) } ?: false
                val isStarted = sub.startDate?.let { now.isAfter(it) } ?: false
                isExpired && isStarted
            } ?: false
    }
    
    /**
     * The inner try turns every failure into EligibilityException. The outer catch logs it and
     * returns false, so callers never see billing errors.
     */
    private fun isAlternativeBilling(): Boolean {
        return try {
            val response = try {
                billingService.getAlternativeBilling()
            } catch (exception: XlException) {
                throw EligibilityException("Network error", exception)
            }

            if (!response.isSuccessful) {
                throw EligibilityException("Request not successful (${response.code})", response.cause)
            }

            try {
                val body = response.body ?: throw EligibilityException("Body is null", response.cause)
                body.isAllow
            } catch (exception: Throwable) {
                throw EligibilityException("Parsing error", exception)
            }
        } catch (exception: EligibilityException) {
            // A failed check counts as regular billing
            Logger.instance.logError(exception)
            false
        }
    }
    
    /**
     * For "pass", the category must exist, and its special offers must be null or empty, or at
     * least one of them must have alsoEligibleWithoutSo set to true. Any other name only needs a
     * category entry under that key.
     */
    @Throws(EligibilityException::class)
    private fun isProductInCatalog(productName: String): Boolean {
        val response = try {
            eligibilityService.getEligibility()
        } catch (exception: XlException) {
            throw EligibilityException("Network error", exception)
        }
        if (!response.isSuccessful) {
            throw EligibilityException("Request not successful (${response.code})", response.cause)
        }
        return try {
            val body = response.body ?: throw EligibilityException("Body is null", response.cause)
            val apiCatalog = body.catalog
            if (productName == "pass") {
                val passProduct = apiCatalog.categories["pass"]
                passProduct != null && passProduct.specialOffers.let { offers ->
                    offers.isNullOrEmpty() || offers.any { it.alsoEligibleWithoutSo == true }
                }
            } else {
                apiCatalog.categories[productName] != null
            }
        } catch (exception: Throwable) {
            throw EligibilityException("Parsing error", exception)
        }
    }
    
    companion object {
        /**
         * Products in this list are eligible only for users without an active subscription who are
         * allowed alternative billing. Any other catalog product needs nothing beyond being
         * present.
         */
        val eligibleOffers = listOf("opt_newdealb", "opt_zen", "opt_premium", "rescue")
        const val STORE_NAME = "STORE_ANDROID"
    }
}
