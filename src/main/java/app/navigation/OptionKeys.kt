/*
 * Extra key names for passing an option to an activity; each value is a short uppercase string, so
 * sender and receiver must use these exact constants.
 */
package app.navigation

/**
 * To pass option to activity.
 */
object OptionKeys {
    const val PASS_EXTRA = "PASS"
    const val OPTION_EXTRA = "OPTION"
    const val NRC_BOOST_EXTRA = "NRC_BOOST"
    const val NRC_INCOGNITO_EXTRA = "NRC_INCOGNITO"
    const val NRC_GALBEZA_EXTRA = "NRC_GALBEZA"
    const val CREDIT_CARD_UPDATER_EXTRA = "CREDIT_CARD_UPDATER"
    const val OPT_ZEN_EXTRA = "OPT_ZEN"
    const val OPT_PREMIUM_EXTRA = "OPT_PREMIUM"
    const val COMMAND_EXTRA = "COMMAND"
    const val OPT_NEWDEALB_EXTRA = "OPT_NEWDEALB"
    const val RESCUE_EXTRA = "RESCUE"
}
