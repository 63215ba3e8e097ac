/*
 * Declares a source of string identifiers that may return null.
 */
package ids

interface IdSupplier {
    fun get(): String?
}
