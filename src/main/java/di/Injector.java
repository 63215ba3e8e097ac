/*
 * Callback contract that is given an existing instance of T and returns nothing, so its effect is
 * only on that instance.
 */
package di;

public interface Injector<T> {
    void inject(T instance);
}
