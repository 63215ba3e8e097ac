/*
 * Contract for recording a promo state activation and checking whether a type needs one.
 */
package elsadex

interface PromoStateGuard {

    fun activate(type: String)

    fun needsActivation(type: String?): Boolean
}
