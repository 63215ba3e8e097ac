/*
 * Declares localized labels for the relative days today and yesterday.
 */
package date

interface RelativeDateFormatter {
    fun today(): String
    fun yesterday(): String
}
