/*
 * Builds its delegate observer once, on the first accept or getDelegate call, then forwards every
 * value to it.
 */
package observe.events

class LazyObserver<T>(
    val builder: () -> Observer<T>
) : Observer<T> {

    private val lazyObserver = lazy(builder)

    fun getDelegate() = lazyObserver.value

    override fun accept(value: T) = getDelegate().accept(value)

}
