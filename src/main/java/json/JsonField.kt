package json

/**
 * A member field read from the API under its JSON name; value is null when it was absent.
 */
class JsonField<T>(val name: String, val value: T?) {
    companion object {
        fun <T> of(name: String, value: T?): JsonField<T> = JsonField(name, value)
    }
}

/**
 * Fields wrapped by the parsers are read back unchanged.
 */
object JsonWrappers {
    fun <T> unwrap(field: JsonField<T>): JsonField<T> = field
}
