/*
 * Hands the base class the strings, types.d as a set, and the types.c records expanded by count.
 */
package metadata

internal class JvmNameResolver(val types: nv.a_2.e_2, strings: Array<String>) :
    ov.g_2(strings, if (types.d.isEmpty()) emptySet() else types.d.toSet(), expandRecords(types.c)) {
}
