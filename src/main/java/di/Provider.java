/*
 * Supplier contract whose single method, get, returns a value of T on each call.
 */
package di;

public interface Provider<T> {
    T get();
}
