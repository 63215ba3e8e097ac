/*
 * Offer texts and type, made Parcelable by @Parcelize so they can travel in Android Bundles;
 * withOfferText is true unless given.
 */
package specialoffer.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpecialOfferData(
    val type: String,
    val title: String,
    val offer: String,
    val withOfferText: Boolean = true,
    val legalText: String,
) : Parcelable {
    fun getTypeName() = type
    fun getTitleText() = title
    fun getOfferText() = offer
    fun getWithOfferFlag() = withOfferText
    fun getLegalTextOrNull() = legalText
}
