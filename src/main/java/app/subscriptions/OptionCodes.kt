/*
 * Fixed option codes mapped directly to option types during parsing.
 */
package app.subscriptions

object OptionCodes {

    const val ZEN_OPTION = "OPT_ZEN"
    const val PREMIUM_OPTION = "OPT_PREMIUM"
    const val BDL_ALL_OPTION = "BDL_ALL"

}
