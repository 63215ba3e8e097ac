/*
 * Pairs optional incognito details with whether the user is eligible for it.
 */
package app.incognito

data class MeIncognito(
    val incognito: Incognito?,
    val isEligible: Boolean
)
