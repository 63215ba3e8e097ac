/*
 * Extension that wraps an owner in d_2, with fromJava left false.
 */
package cv

internal fun g_2.a(
    annotationsOwner: gv.d_2
): ru.g_2 = d_2(this, annotationsOwner)
