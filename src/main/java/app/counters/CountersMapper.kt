package app.counters

import net.jalvivia.android.api.xl.models.apixl.interactions.Counters

/**
 * INVITATIONS_SENT has no entry, so this map never sets it. Any missing level of the response
 * gives null for that counter, which the provider skips.
 */
fun Counters.toCounterMap() : Map<CounterType, Int?> = mapOf(
        CounterType.MESSAGES to interactionsCounters?.messages?.total,
        CounterType.FAVORITES to interactionsCounters?.favorites?.total,
        CounterType.VISITS to interactionsCounters?.visits?.total,
        CounterType.INVITATIONS to interactionsCounters?.invitations?.total,
        CounterType.EXPOSURE to interactionsCounters?.exposure?.total,
        CounterType.VISITS_FILTERED to interactionsCounters?.visitsFiltered?.total,
        CounterType.FAVORITES_FILTERED to interactionsCounters?.favoritesFiltered?.total,
        CounterType.SUPER_MESSAGES to interactionsCounters?.superMessages?.total,
        CounterType.CONVERSATIONS to interactionsCounters?.conversations?.total,
        CounterType.MUTUALS to interactionsCounters?.mutuals?.total
)
