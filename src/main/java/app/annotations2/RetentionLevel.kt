package app.annotations2

/**
 * Carries an annotation retention level.
 *
 * @property value the retention level, [AnnotationRetention.RUNTIME] by default.
 */
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class RetentionLevel(val value: AnnotationRetention = AnnotationRetention.RUNTIME)
