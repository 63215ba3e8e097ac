/*
 * Named product variant; equality and hashing depend only on its name.
 */
package app.products

data class PassBProduct(val name: String) : Product()
