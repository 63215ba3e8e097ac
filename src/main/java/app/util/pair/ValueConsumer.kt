package app.util.pair

/**
 * Receives the values a producer pushes, one at a time.
 */
fun interface ValueConsumer<T> {
    fun accept(value: T)
}
