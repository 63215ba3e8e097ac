package annotations

/**
 * Marks the startup step that runs after the PrimaryStart step.
 */
@Target(AnnotationTarget.FUNCTION)
annotation class SecondaryStart
