/*
 * Declares a deprecated meta-annotation, replaced by androidx RequiresOptIn. Its ANNOTATION_CLASS
 * target means it can mark only other annotation classes.
 */
package optin

/**
 *
 * This annotation has been replaced by `@RequiresOptIn`
 *
 */
@Deprecated(
    message = "This annotation has been replaced by `@RequiresOptIn`",
    replaceWith = ReplaceWith(
        expression = "RequiresOptIn",
        imports = ["androidx.annotation.RequiresOptIn"]
    )
)
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class OptInRequirement(
    val level: OptInLevel = OptInLevel.ERROR
) {

    /**
     * ERROR is the default when no level is given.
     */
    enum class OptInLevel {
        WARNING,

        ERROR
    }
}
