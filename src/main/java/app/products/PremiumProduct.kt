/*
 * Named product variant, the type of the premium slot in Products.
 */
package app.products

data class PremiumProduct(val name: String) : Product()
