/*
 * Declares a deprecated annotation that names marker annotation classes and points to androidx
 * OptIn as its replacement. With BINARY retention it is kept in class files but cannot be read by
 * reflection.
 */
package optin

import kotlin.reflect.KClass

/**
 *
 * This annotation has been replaced by `@OptIn`
 *
 */
@Deprecated(
    message = "This annotation has been replaced by `@OptIn`",
    replaceWith = ReplaceWith(
        expression = "OptIn",
        imports = ["androidx.annotation.OptIn"]
    )
)
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.FILE,
    AnnotationTarget.TYPEALIAS
)
/**
 * The vararg lets one use list several marker annotation classes at once.
 */
annotation class OptInMarkers(vararg val markerClass: KClass<out Annotation>) {
}
