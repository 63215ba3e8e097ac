/*
 * Single entry point that starts loading the promo for an aboId.
 */
package app.inbox.promo

interface PromoLoader {
    fun load(aboId: String)
}
