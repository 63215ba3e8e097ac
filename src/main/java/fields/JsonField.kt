package fields

/**
 * A member field with the name used in error messages when a check fails.
 */
class JsonField<T>(val value: T, val displayName: String)

/** Fails with IllegalArgumentException when the field is absent. */
fun <T : Any> JsonField<T?>.required(): JsonField<T> =
    JsonField(requireNotNull(value) { "$displayName is required" }, displayName)

/** Fails with IllegalArgumentException when the text is blank. */
fun JsonField<String>.validated(): JsonField<String> {
    require(value.isNotBlank()) { "$displayName is not valid" }
    return this
}
