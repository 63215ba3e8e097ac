/*
 * Turns the options of a wrapped subscription into Right entries, one for each option type an
 * option grants, each carrying that option's start and end dates. Fixed codes are checked first,
 * and any other code is matched in full against the free-option patterns. A code that matches
 * nothing is logged and adds no rights.
 */
package app.subscriptions

import app.subscriptions.OptionCodes.BDL_ALL_OPTION
import app.subscriptions.OptionCodes.PREMIUM_OPTION
import app.subscriptions.OptionCodes.ZEN_OPTION
import app.subscriptions.OptionType.PREMIUM
import app.subscriptions.OptionType.ZEN
import timber.log.Timber
import net.jalvivia.android.api.xl.models.subscription.JsonOption
import net.jalvivia.android.api.xl.models.subscription.JsonSubscription
import wrapper.JsonWrapper

internal fun JsonWrapper<JsonSubscription>.parseRights(): List<Right> {

    // A null options list gives an empty result rather than an error.
    val options = value.options ?: return emptyList()

    fun JsonOption.toRight(type: OptionType): Right {
        return Right(type, startDate, endDate)
    }

    // Free options are recognized by their code pattern
    fun JsonOption.toRights(): List<Right> {

        // A null type yields no rights and is not logged.
        return this.type?.let {
            when {
                FreeOptionPatterns.zenPattern.matches(it) -> listOf(toRight(ZEN))
                FreeOptionPatterns.premiumPattern.matches(it) -> listOf(toRight(PREMIUM))
                // A premium-zen code grants both types, as two Rights with the same dates.
                FreeOptionPatterns.premiumZenPattern.matches(it) -> listOf(toRight(ZEN), toRight(PREMIUM))
                else -> Timber
                        .tag("AddOn")
                        .e(UnknownOptionException(label, type))
                        .let { emptyList<Right>() }
            }
        } ?: emptyList()
    }

    return options
            .flatMap {
                when (it.type) {
                    ZEN_OPTION -> listOf(it.toRight(ZEN))
                    PREMIUM_OPTION -> listOf(it.toRight(PREMIUM))
                    // The bundle code also grants both types.
                    BDL_ALL_OPTION -> listOf(it.toRight(ZEN), it.toRight(PREMIUM))
                    else -> it.toRights()
                }
            }
}
