/*
 * Declares a marker annotation that is kept only in source code.
 */
package eligibility

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.LOCAL_VARIABLE)
@Retention(AnnotationRetention.SOURCE)
annotation class ParamAndLocalAnnotation
