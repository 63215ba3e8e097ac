package diagnostics

/**
 * Base for a diagnostic that is always active.
 */
abstract class ActiveDiagnostic : Diagnostic() {
  /**
   * Fixed to true, so the inactive tie-break never applies between two of these.
   */
  override val isActive: Boolean
    get() = true
}
