/*
 * Holds string keys for product options, such as pass, boost, incognito and rescue, as
 * compile-time constants usable in annotations and when branches.
 */
package app.config2

object ProductOptions {

    const val PASS_KEY = "pass"

    const val OPT_ZEN_KEY = "opt_zen"

    const val OPT_PREMIUM_KEY = "opt_premium"

    const val OPT_NEWDEALB_KEY = "opt_newdealb"

    const val BOOST_KEY = "boost"

    const val INCOGNITO_KEY = "incognito"

    const val OPTION_KEY = "option"

    const val CREDIT_CARD_UPDATER_KEY = "credit_card_updater"

    const val COMMAND_KEY = "command"

    const val RESCUE_KEY = "rescue"
}
