/*
 * Named product variant, the type of the zen slot in Products.
 */
package app.products

data class ZenProduct(val name: String) : Product()
