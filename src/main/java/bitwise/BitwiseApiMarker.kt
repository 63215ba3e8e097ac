/*
 * Declares another binary-retained opt-in marker for annotation classes; annotations carrying it
 * force their users to opt in, with the default error level.
 */
package bitwise

import kotlin.RequiresOptIn
import kotlin.SinceKotlin
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@RequiresOptIn
@SinceKotlin("1.8")
@Target(
    AnnotationTarget.ANNOTATION_CLASS,
)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
public annotation class BitwiseApiMarker
