/*
 * Loads payment data for an aboId; results are delivered by side effect, not returned.
 */
package previousprofile.payment

interface PreviousProfilePaymentLoader {
    fun load(aboId: String)
}
