/*
 * Marker for type usages, existing only in source, discarded at compilation.
 */
package parcel.annotation

import kotlin.annotation.AnnotationRetention.SOURCE
import kotlin.annotation.AnnotationTarget.TYPE

@Target(TYPE)
@Retention(SOURCE)
public annotation class TypeUseSourceMarker
