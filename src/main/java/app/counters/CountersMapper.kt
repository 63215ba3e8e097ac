/*
 * Converts an interactions API counters response into totals keyed by CounterType.
 */
package app.counters

import net.jalvivia.android.api.xl.models.apixl.interactions.Counters

/**
 * Every key maps to null when counters is null, and INVITATIONS_SENT has no entry, so this map
 * never supplies a value for it.
 */
fun Counters.toCounterMap() : Map<CounterType, Int?> = mapOf(
        CounterType.MESSAGES to counters?.messages?.total,
        CounterType.FAVORITES to counters?.favorites?.total,
        CounterType.VISITS to counters?.visits?.total,
        CounterType.INVITATIONS to counters?.invitations?.total,
        CounterType.EXPOSURE to counters?.exposure?.total,
        CounterType.VISITS_FILTERED to counters?.visitsFiltered?.total,
        CounterType.FAVORITES_FILTERED to counters?.favoritesFiltered?.total,
        CounterType.SUPER_MESSAGES to counters?.superMessages?.total,
        CounterType.CONVERSATIONS to counters?.conversations?.total,
        CounterType.MUTUALS to counters?.mutuals?.total
)
