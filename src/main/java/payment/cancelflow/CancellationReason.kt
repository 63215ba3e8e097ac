/*
 * Defines a fixed set of reasons, each carrying a lowercase snake_case string code.
 */
package payment.cancelflow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CancellationReason(val value: String) : Parcelable {
    MET_SOMEONE("met_someone"),
    TOO_EXPENSIVE("too_expensive"),
    DON_T_LIKE_PRODUCT("dont_like_product"),
    NOT_ENOUGH_CONTACTS("not_enough_contacts"),
    DON_T_UNDERSTAND_PASS("dont_understand_pass"),
    OTHER("other")
}
