package app.util

/**
 * Checks on the identifiers a consent or preference is stored under.
 */
object ConsentValidator {
    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean = value.isNullOrEmpty()
}
