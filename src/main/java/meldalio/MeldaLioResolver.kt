/*
 * Declares one generic lookup that returns a non-null instance of the requested class.
 */
package meldalio

interface MeldaLioResolver {
    fun <F : Any> resolve(type: Class<F>): F
}
