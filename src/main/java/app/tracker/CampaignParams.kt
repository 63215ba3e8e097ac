/*
 * Builds a two-entry map that stores one value under both campaign keys.
 */
package app.tracker

fun campaignParams(value: String) = mapOf(
    "cg" to value,
    "commission_group" to value
)
