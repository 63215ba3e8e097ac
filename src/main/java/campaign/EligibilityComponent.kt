package campaign

import eligibility.EligibilityChecker

/**
 * The product eligibility check that paywalls and promotions ask before offering a product.
 */
interface EligibilityComponent {
    fun getEligibilityChecker(): EligibilityChecker
}
