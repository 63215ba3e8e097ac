/*
 * Combines the reader, writer, observer registry and notifier contracts into one store type.
 */
package live.store

interface LiveStore : LiveStateReader, LiveStateWriter, LiveObserverRegistry, LiveNotifier
