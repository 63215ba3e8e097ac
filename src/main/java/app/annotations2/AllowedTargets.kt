/*
 * Meta-annotation for annotation classes, kept at runtime, carrying AnnotationTarget values.
 */
package app.annotations2

@MustBeDocumented
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
@TargetMarker
annotation class AllowedTargets(vararg val allowedTargets: AnnotationTarget)
