/*
 * Exposes an annotation owner's annotations as an ru.g_2 collection. Each owner annotation is
 * turned into an ru.c_2 by a function built once through c.a.a.d around av.c_2.e. Iteration and
 * lookup both also consult av.c_2.a, and null results are dropped.
 */
package cv

internal class d_2(
    private val c: g_2,
    val annotationOwner: gv.d_2,
    private val fromJava: Boolean = false
) : ru.g_2 {

    private val annotationsCache: fw.h_2<gv.a_2, ru.c_2> =
        c.a.a.d { annotation ->
            av.c_2.e(annotation, c, fromJava)
        }

    /**
     * The owner's own annotations come first. The single extra result from av.c_2.a for
     * nu.l_2.a_2.y is appended last, and filterNotNull removes any entry that mapped to null.
     */
    override fun iterator(): Iterator<ru.c_2> =
        (annotationOwner.annotations.asSequence()
            .map { annotationsCache(it) } + av.c_2.a(nu.l_2.a_2.y, annotationOwner, c))
            .filterNotNull()
            .iterator()

    /**
     * av.c_2.a is consulted only when the owner has no annotation for fqName or the mapping yields
     * null.
     */
    override fun I(fqName: pv.c_2): ru.c_2? =
        annotationOwner.I(fqName)
            ?.let { annotationsCache(it) }
            ?: av.c_2.a(fqName, annotationOwner, c)

    /**
     * The result is true only when the owner has no annotations and J() is false.
     */
    override fun isEmpty(): Boolean =
        annotationOwner.annotations.isEmpty() && !annotationOwner.J()
}
