/*
 * An immutable bundle of everything one promo render needs: texts, drawable resource ids and a
 * display time. The getters return the constructor values unchanged.
 */
package inbox.contactfilter.promo

import android.os.Parcelable

import androidx.annotation.DrawableRes

import kotlinx.parcelize.Parcelize

import java.time.Instant

/**
 * Parcelable so it can be saved and restored with UI state. Every field, including the Instant,
 * must stay parcelable.
 */
@Parcelize
data class ContactFilterPromoViewData(
    val title: String,
    val description: String,
    val cancelCtaLabel: String,
    val memberDeclinedAvatarUrl: String?,
    @DrawableRes val placeholder: Int,
    @DrawableRes val firstBlurredAvatar: Int,
    @DrawableRes val secondBlurredAvatar: Int,
    val dateOfLastDisplay: Instant
) : Parcelable {

    /**
     * Each getter mirrors one property one-to-one and adds no logic.
     */
    fun getTitleText() = title

    fun getDescriptionText() = description

    fun getCancelCtaLabelText() = cancelCtaLabel

    /**
     * Null when the presenter received no declined-member avatar URL, so callers must handle null.
     */
    fun getMemberDeclinedAvatarUrlText() = memberDeclinedAvatarUrl

    fun getPlaceholderResId() = placeholder

    fun getFirstBlurredAvatarResId() = firstBlurredAvatar

    fun getSecondBlurredAvatarResId() = secondBlurredAvatar

    /**
     * The moment the presenter built this object, read from its clock, not the time the UI drew
     * it.
     */
    fun getDateOfLastDisplayValue() = dateOfLastDisplay
}
