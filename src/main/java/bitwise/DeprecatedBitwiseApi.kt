/*
 * Declares an opt-in marker for annotation classes whose level is explicitly ERROR, so using an
 * annotation tagged with it without opting in fails compilation rather than warning.
 */
package bitwise

import kotlin.RequiresOptIn
import kotlin.SinceKotlin
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@SinceKotlin(version = "1.3")
@RequiresOptIn(
    level = RequiresOptIn.Level.ERROR,
)
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@MustBeDocumented
public annotation class DeprecatedBitwiseApi
