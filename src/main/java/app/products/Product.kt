/*
 * Sealed root of the product variants; only classes in this package and module can extend it.
 */
package app.products

sealed class Product
