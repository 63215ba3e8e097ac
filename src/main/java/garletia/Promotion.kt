/*
 * Sealed root of all promotions, so every subtype lives in this package and module.
 */
package garletia

sealed class Promotion
