/*
 * Forwards a value to the wrapped observer only when it differs from the last forwarded one.
 */
package observe.events

class DistinctObserver<T>(
    val decorated: Observer<T>
) : Observer<T> {

    var lastValue: T? = null

    override fun accept(value: T) {
        if (value != lastValue) {
            lastValue = value
            decorated.accept(value)
        }
    }
}
