/*
 * Contract that turns a list of API boosts into one Boosts summary.
 */
package repository2

import boost2.Boosts
import net.jalvivia.android.api.xl.models.apixl.boosts.Boost

internal interface BoostParser {

    fun parse(boosts: List<Boost>): Boosts
}
