/*
 * Marks parameters and locals in source only. The annotation is absent from class files and from
 * reflection.
 */
package app.navigation

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.LOCAL_VARIABLE)

annotation class LocalParameterMarker
