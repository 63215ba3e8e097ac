/*
 * Parameterless meta-annotation for annotation classes, kept at runtime; AllowedTargets carries
 * it.
 */
package app.annotations2

@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class TargetMarker
