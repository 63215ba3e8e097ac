/*
 * Builds a Parser from a key and a value; it is marked deprecated in favour of Kotlin's
 * requireNotNull.
 */
package parser

@Deprecated("Use requireNotNull from kotlin")
fun <T> create(key: String, value: T): Parser<T> {
    return Parser(key, value)
}
