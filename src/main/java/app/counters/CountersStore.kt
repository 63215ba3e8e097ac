/*
 * Combines reading, writing, refreshing, clearing, observing and provider registration into one
 * store contract.
 */
package app.counters

interface CountersStore : CounterReader, CounterWriter, CountersRefresher, ClearableCounters, CountersObservable, ProviderRegistry
