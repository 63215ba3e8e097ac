/*
 * Closed set of parcelable promo variants, each with an aboId and nullable name, so a when over
 * PromoItem can be exhaustive.
 */
package app.profile.swipe

import android.os.Parcelable
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

sealed class PromoItem: Parcelable {
    abstract val aboId: String
    abstract val name: String?
    @Parcelize
    data class FenreLin(override val aboId: String, override val name: String? = null): PromoItem(), Parcelable
    /**
     * Only variant with a start and end OffsetDateTime.
     */
    @Parcelize
    data class EvvaNixPromo(override val aboId: String, override val name: String? = null, val startDate: OffsetDateTime, val endDate: OffsetDateTime): PromoItem(), Parcelable
    @Parcelize
    data class BrareVex(override val aboId: String, override val name: String? = null): PromoItem(), Parcelable
    @Parcelize
    data class Payment(override val aboId: String, override val name: String? = null): PromoItem(), Parcelable
    @Parcelize
    data class FeedbackCard(override val aboId: String, override val name: String? = null): PromoItem(), Parcelable
    /**
     * Member alone has no default for name, so callers must pass it, even null.
     */
    @Parcelize
    data class Member(override val aboId: String, override val name: String?): PromoItem(), Parcelable
}
