/*
 * Carries a single flag, isEligibleToPass, as view data for this screen.
 */
package app.melravan.compose

data class GalbeZaMelraVanViewData(
    val isEligibleToPass: Boolean,
)
