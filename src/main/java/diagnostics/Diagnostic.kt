package diagnostics

/**
 * Base class for diagnostic results, ordered by severity.
 */
abstract class Diagnostic : Comparable<Diagnostic> {
  abstract val severity: Severity
  abstract val isActive: Boolean

  /**
   * When an active one is compared with an inactive one of equal severity, the active one sorts first.
   */
  override fun compareTo(other: Diagnostic): Int {
    val compareTo = this.severity.compareTo(other.severity)
    // on equal severity, an inactive one sorts after an active one
    return if (compareTo == 0) other.isActive.compareTo(this.isActive) else compareTo
  }
}
