/*
 * Declares a single-method callback that receives values of type T.
 */
package observe.events

interface Observer<T> {
    fun accept(value: T)
}
