/*
 * Exposes an optional override and an optional default value for a flag status.
 */
package app.flags

interface FlagStatusSource {
  val enabledOverride: Boolean?
  val defaultValue: Boolean?
}
