/*
 * Three flexibility states: a lower bound, an upper bound, or inflexible.
 */
package app.types

enum class Flexibility {
  FLEXIBLE_LOWER,
  FLEXIBLE_UPPER,
  INFLEXIBLE
}
