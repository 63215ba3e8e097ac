package annotations

/**
 * Marks the startup step that runs first.
 */
@Target(AnnotationTarget.FUNCTION)
annotation class PrimaryStart
