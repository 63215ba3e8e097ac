/*
 * Treats the lower and upper variants as flexible and INFLEXIBLE as not flexible.
 */
package app.types

fun Flexibility.isFlexible() : Boolean {
  return when(this) {
    Flexibility.FLEXIBLE_UPPER, Flexibility.FLEXIBLE_LOWER -> true
    else -> false
  }
}
