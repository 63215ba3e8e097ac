/*
 * Declares an opt-in marker annotation; callers that use marked code without opting in get
 * compiler warnings.
 */
package app.experimental

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@SinceKotlin("1.4")
annotation class Experimental
