/*
 * Validates string Parsers and returns the same parser, so checks can be chained.
 */
package parser

fun Parser<String>.requireNotEmpty() : Parser<String>  {
    if (value.isEmpty()) {
        fail("$key is empty")
    }
    return this
}

fun Parser<String>.requireNotBlank() : Parser<String>  {
    // Unlike requireNotEmpty, this also rejects strings made only of whitespace.
    if (value.isBlank()) {
        fail("$key is blank")
    }
    return this
}
