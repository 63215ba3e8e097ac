/*
 * Receives the promo fragment's open and close taps, after tracking.
 */
package inbox.contactfilter

interface ContactFilterPromoListener {
    fun onOpenPromo()
    fun onClosePromo()
}
