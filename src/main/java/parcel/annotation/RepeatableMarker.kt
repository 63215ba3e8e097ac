/*
 * Marker allowed several times on one class or property, discarded after compilation.
 */
package parcel.annotation

import kotlin.annotation.AnnotationRetention.SOURCE
import kotlin.annotation.AnnotationTarget.CLASS
import kotlin.annotation.AnnotationTarget.PROPERTY

@Target(CLASS, PROPERTY)
@Retention(SOURCE)
@Repeatable
public annotation class RepeatableMarker
