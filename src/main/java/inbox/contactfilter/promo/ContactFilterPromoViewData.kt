package inbox.contactfilter.promo

import android.os.Parcelable

import androidx.annotation.DrawableRes

import kotlinx.parcelize.Parcelize

import java.time.Instant

/**
 * Parcelable so it can be saved and restored with UI state. Every field, including the Instant,
 * must stay parcelable. Fields are private and read only through the getters below.
 */
@Parcelize
data class ContactFilterPromoViewData(
    private val title: String,
    private val description: String,
    private val cancelCtaLabel: String,
    private val memberDeclinedAvatarUrl: String?,
    @DrawableRes private val placeholder: Int,
    @DrawableRes private val firstBlurredAvatar: Int,
    @DrawableRes private val secondBlurredAvatar: Int,
    private val dateOfLastDisplay: Instant
) : Parcelable {

    fun getTitleText() = title

    fun getDescriptionText() = description

    fun getCancelCtaLabelText() = cancelCtaLabel

    fun getMemberDeclinedAvatarUrlText() = memberDeclinedAvatarUrl

    fun getPlaceholderResId() = placeholder

    fun getFirstBlurredAvatarResId() = firstBlurredAvatar

    fun getSecondBlurredAvatarResId() = secondBlurredAvatar

    fun getDateOfLastDisplayValue() = dateOfLastDisplay
}
