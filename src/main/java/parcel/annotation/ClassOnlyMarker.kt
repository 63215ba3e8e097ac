/*
 * Marker for classes only, kept in binaries but invisible to reflection.
 */
package parcel.annotation

import kotlin.annotation.AnnotationRetention.BINARY
import kotlin.annotation.AnnotationTarget.CLASS

@Target(CLASS)
@Retention(BINARY)
public annotation class ClassOnlyMarker
