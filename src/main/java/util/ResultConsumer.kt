package util

/**
 * Takes each value that is handed to it.
 */
fun interface ResultConsumer<T> {
    fun accept(value: T)
}
