/*
 * Three states the presenter emits: Hidden carries nothing, and the two promo variants wrap the
 * same view-data type.
 */
package inbox.contactfilter.promo

sealed class ContactFilterPromoState {
    object Hidden : ContactFilterPromoState()
    /**
     * viewData is private; readers reach it only through getViewDataText, which returns the whole
     * object.
     */
    data class ContactFilterPromo(private val viewData: ContactFilterPromoViewData) : ContactFilterPromoState() {
        fun getViewDataText() = viewData
    }

    data class PassPromo(private val viewData: ContactFilterPromoViewData) : ContactFilterPromoState() {
        fun getViewDataText() = viewData
    }
}
