/*
 * Joins RemoteConfig of T and ReplayTarget of ListProvider of T into one interface.
 */
package app.telemetry;

public interface ListObserver<T> extends RemoteConfig<T>, ReplayTarget<ListProvider<T>> {}
