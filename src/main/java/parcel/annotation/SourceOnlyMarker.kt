/*
 * Marker for properties only, present in source and dropped at compilation.
 */
package parcel.annotation

import kotlin.annotation.AnnotationRetention.SOURCE
import kotlin.annotation.AnnotationTarget.PROPERTY

@Target(PROPERTY)
@Retention(SOURCE)
public annotation class SourceOnlyMarker
