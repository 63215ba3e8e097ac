/*
 * Holds three type values, and derivedType is built from secondaryType, which is declared before
 * it so it is already set.
 */
package metadata

internal object KnownTypes {
    val primaryType: mv.b_2.b_3 = mv.b_2.d_2.c()
    private val secondaryType: mv.b_2.b_3 = mv.b_2.d_2.c()
    internal val derivedType: mv.b_2.b_3 = mv.b_2.d_2.b(secondaryType)
}
