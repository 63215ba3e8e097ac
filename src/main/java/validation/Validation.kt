package validation

/**
 * A value read from the server under a name, checked in a chain: validate("nickname", value)
 * .notNull().notBlank().value. A failed check throws IllegalStateException naming the value.
 */
class Validation<T>(val name: String, val value: T)

fun <T> validate(name: String, value: T): Validation<T> = Validation(name, value)

fun <T : Any> Validation<T?>.notNull(): Validation<T> =
    Validation(name, value ?: throw IllegalStateException("$name is null"))

fun Validation<String>.notBlank(): Validation<String> =
    apply { if (value.isBlank()) throw IllegalStateException("$name is blank") }
