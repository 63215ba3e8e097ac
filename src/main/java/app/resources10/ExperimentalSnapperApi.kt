/*
 * Opt-in marker annotation that callers must acknowledge before using annotated APIs, and it is
 * retained in binaries.
 */
package app.resources10

@RequiresOptIn("Snapper is experimental. The API may be changed in the future.")
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalSnapperApi
