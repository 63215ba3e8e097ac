/*
 * Carries an optional reason key between Android components as a Parcelable; the companion
 * constants are the key strings it may hold.
 */
package cancellation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CancellationReason(val key: String? = null) : Parcelable {

    companion object {
        const val MET_SOMEONE = "met_someone"
        const val TOO_EXPENSIVE = "too_expensive"
        const val DONT_LIKE_PRODUCT = "dont_like_product"
        const val NOT_ENOUGH_CONTACTS = "not_enough_contacts"
        const val OTHER = "other"
    }

}
