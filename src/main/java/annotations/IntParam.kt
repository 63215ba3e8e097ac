package annotations

/**
 * Marks an Int parameter that carries a mode value rather than a quantity.
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class IntParam
