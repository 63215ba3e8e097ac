package app.viewmodel

/**
 * DSL marker for the [ViewModelFactory]
 */
@DslMarker
@Retention(AnnotationRetention.RUNTIME)
annotation class InitializerMarker
