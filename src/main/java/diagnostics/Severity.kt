/*
 * Severity levels, in declaration order: WARNING sorts before ERROR, then HIDDEN.
 */
package diagnostics

enum class Severity {
    WARNING,
    ERROR,
    HIDDEN,
}
