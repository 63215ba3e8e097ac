/*
 * Defines a contract that answers whether a product is eligible and builds the product catalog.
 */
package eligibility

import app.products.Products
import net.jalvivia.android.common.eligibility.EligibilityException

interface EligibilityChecker {
    fun isEligible(productName: String): Boolean?

    @Throws(EligibilityException::class)
    fun getCatalog(): Products
}
