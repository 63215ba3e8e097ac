/*
 * Declares an opt-in marker that applies only to annotation classes, so annotations tagged with it
 * require explicit opt-in wherever they are used.
 */
package bitwise

import kotlin.RequiresOptIn
import kotlin.SinceKotlin
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@SinceKotlin("1.8")
@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@MustBeDocumented
public annotation class BitwiseApi
