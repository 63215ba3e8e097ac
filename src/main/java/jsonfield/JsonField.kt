package jsonfield

/**
 * A member field read from the API by its JSON name; value is null when the field was absent.
 */
class JsonField<T>(val name: String, val value: T?)

fun <T> readJsonField(name: String, value: T?): JsonField<T> = JsonField(name, value)
