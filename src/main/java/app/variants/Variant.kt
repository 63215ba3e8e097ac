package app.variants

/**
 * Interface Variant
 *
 * This is an algebraic data type (ADT).
 *
 * Its cases are implemented as Kotlin objects.
 * */
sealed interface Variant {
    /**
     * Singleton case, so identity checks and exhaustive when work without else.
     */
    object FirstVariant : Variant
    object SecondVariant : Variant
}
