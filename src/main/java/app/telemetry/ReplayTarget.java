/*
 * Combines lifecycle listening and value providing in one generic type, adding no members.
 */
package app.telemetry;

public interface ReplayTarget<T> extends LifecycleListener, ValueProvider<T> {
}
