/*
 * Marker for value parameters and local variables that exists in source only and is absent from
 * bytecode.
 */
package app.navigation

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.LOCAL_VARIABLE)
annotation class ParameterLocalMarker
