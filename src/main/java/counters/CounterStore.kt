package counters

/**
 * The counters store under the name MainActivity looks it up by; one class, registered in the
 * ServiceLocator as app.counters.CountersStore.
 */
typealias CounterStore = app.counters.CountersStore
