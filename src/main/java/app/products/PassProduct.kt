/*
 * Named product variant, the type of the pass slot in Products.
 */
package app.products

data class PassProduct(val name: String) : Product()
