package app.placeholder

/**
 * Supplies one string value on demand, such as an identifier; null when it is not known yet.
 */
interface StringProvider {
    fun get(): String?
}
