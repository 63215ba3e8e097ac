/*
 * Has the same shape as LocalParameterMarker: it is kept in source only, applies to parameters and
 * locals, and has no members.
 */
package app.navigation

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.LOCAL_VARIABLE)

annotation class ParameterMarker
