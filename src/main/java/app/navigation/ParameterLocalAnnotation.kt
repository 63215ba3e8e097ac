/*
 * Marker annotation for value parameters and local variables, kept only in source, not in compiled
 * classes.
 */
package app.navigation

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.LOCAL_VARIABLE)
annotation class ParameterLocalAnnotation
