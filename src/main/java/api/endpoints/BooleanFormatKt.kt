package api.endpoints

// ' 1 ' | ' 0 ' pattern, empty for null
fun Boolean?.toApiString() = formatBoolean(this)

/**
 * Null maps to an empty string, not "0", so an unset value stays apart from false.
 */
fun formatBoolean(value: Boolean?) = when (value) {
    true -> "1"
    false -> "0"
    null -> ""
}
