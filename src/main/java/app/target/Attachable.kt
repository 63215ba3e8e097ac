package app.target

/**
 * A decorator whose target can be attached and detached (null) while callers keep the decorated
 * form, which forwards to the attached target.
 */
interface Attachable<T> {
    fun attach(value: T?)

    fun get(): T
}

fun <T> Attachable<T>.asDecorated(): T = get()
