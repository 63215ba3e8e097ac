/*
 * Parser pairs a key with a value so that checks can fail with a message naming both.
 */
package parser

import net.jalvivia.android.parser.ParsingException

@Deprecated("Parser libs is deprecated")
data class Parser<T>(
    val key: String,
    val value: T,
) {
    val rawValue: T
        get() = value

    fun <U> child(name: String, newValue: U) : Parser<U> {
        // Nests names in the key: child "(not null)" of key "price" gets the key "(not
        // null)(price)".
        return create("$name($key)", newValue)
    }

    fun fail(message: String? = null, cause: Throwable? = null): Nothing {
        // Always throws. For key "id", message "too small" and value 5, the text is "id: too small
        // [5]".
        throw ParsingException("$key: $message [$value]", cause)
    }

    fun <R> map(mapper: (T) -> R): R {
        return mapper.invoke(value)
    }
}
