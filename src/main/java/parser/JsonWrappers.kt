/*
 * Turns a Parser of a nullable value into a Parser of a non-null value, either by failing or by
 * substituting a default.
 */
package parser

fun <T: Any> Parser<T?>.requireNotNullValue() : Parser<T> {
    val current = value
    if (current == null) {
        fail("key is null")
    }
    return child("(not null)", current)
}

fun <T: Any> Parser<T?>.orDefault(defaultValue : () -> T) : Parser<T> {
    val current = value
    // defaultValue is invoked only when the value is null.
    if (current == null) {
        return child("(default value)", defaultValue())
    }
    return create(key, current)
}
