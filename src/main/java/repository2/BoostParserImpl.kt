/*
 * Builds a Boosts summary from API boosts by matching each boost's status string against the
 * BoostStatus values.
 */
package repository2

import boost2.Boosts
import boost2.EndedBoost
import net.jalvivia.android.api.xl.models.apixl.boosts.Boost
import app.profile.BoostStatus

internal object BoostParserImpl : BoostParser {

    override fun parse(boosts: List<Boost>): Boosts =
        Boosts(
            hasActiveBoost = boosts.any { boost -> boost.status == BoostStatus.STARTED.value },
            endedBoosts = boosts.filter { boost -> boost.status == BoostStatus.ENDED.value }
                .mapNotNull { boost ->
                    boost.endDate?.let {
                        // Ended boosts without an end date are dropped. Any missing link in the
                        // counters chain leaves notificationCount null; for example, counters
                        // present but notifications null gives null.
                        EndedBoost(
                            endDate = it,
                            notificationCount = boost.counters?.notifications?.total?.toInt()
                        )
                    }
                },
            unusedBoostsCount = boosts.count { boost -> boost.status == BoostStatus.CREATED.value }
        )
}
