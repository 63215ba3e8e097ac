/*
 * Key names for the legal remote-config namespace and its string entries, visible only inside the
 * module.
 */
package legal

internal object SectionKeys {
    internal const val LEGALS = "legals"
    internal const val TERMS = "terms"
    internal const val SENSITIVE_DATA = "sensitive_data"
    internal const val PARTNERS = "partners"
}
