/*
 * Holds an eligibility flag and an optional ownership flag that defaults to null.
 */
package app.incognito

data class Incognito(val eligible: Boolean, val own: Boolean? = null)
