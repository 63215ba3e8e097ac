/*
 * Lists the counter kinds that stores, readers, writers and observers are keyed by.
 */
package app.counters

enum class CounterType {
    MESSAGES,
    FAVORITES,
    VISITS,
    INVITATIONS,
    EXPOSURE,
    VISITS_FILTERED,
    FAVORITES_FILTERED,
    INVITATIONS_SENT,
    SUPER_MESSAGES,
    CONVERSATIONS,
    MUTUALS;
}
