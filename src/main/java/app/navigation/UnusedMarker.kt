/*
 * Defines a marker annotation with source retention, so it is not kept in compiled output.
 */
package app.navigation

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.LOCAL_VARIABLE, AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
annotation class UnusedMarker
