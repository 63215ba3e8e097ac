/*
 * Combines the provider, updater, invalidation, observer and list-event contracts into one store
 * type.
 */
package inbox.threads.store

interface ThreadsStore : ThreadsProvider, ThreadUpdater, Invalidatable, ObserverRegistry,
    ThreadsListListener
