/*
 * Marker for type usages, kept in binaries but invisible to reflection.
 */
package parcel.annotation

import kotlin.annotation.AnnotationRetention.BINARY
import kotlin.annotation.AnnotationTarget.TYPE

@Target(TYPE)
@Retention(BINARY)
public annotation class TypeUseMarker
