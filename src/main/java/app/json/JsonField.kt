package app.json

import net.jalvivia.android.parser.ParsingException

/**
 * A field read from an API model under its JSON name; reading a missing value throws
 * ParsingException naming the field, so one bad item can be skipped by its parser.
 */
class JsonField<T>(val name: String, val value: T?) {

    @Throws(ParsingException::class)
    fun <R> map(transform: (T) -> R): R = transform(value ?: throw ParsingException("$name is missing"))

    @Throws(ParsingException::class)
    fun <R> value(transform: T.() -> R): R = map { it.transform() }

    companion object {
        fun <T> of(name: String, value: T?): JsonField<T> = JsonField(name, value)
    }
}

/**
 * A present API value, so parsers can be written as extensions on it.
 */
class JsonWrapper<T>(val value: T)

object JsonWrappers {
    @Throws(ParsingException::class)
    fun <T> wrap(field: JsonField<T>): JsonWrapper<T> = JsonWrapper(field.map { it })
}
