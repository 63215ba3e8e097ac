/*
 * Turns promo show, hide and error calls into ContactFilterPromoState values sent to the view
 * callback. Each show call builds a full ContactFilterPromoViewData from strings and drawables
 * picked by the isFemale flag. It stamps that data with the injected clock's time and wraps it in
 * the matching state. Hide and error calls send Hidden instead. The presenter keeps nothing
 * between calls, so each call sends a complete state.
 */
package inbox.contactfilter.promo

import android.content.res.Resources

import app.inbox.promo.PromoView

import inbox.contactfilter.R

import logging.Logger

import java.time.Clock
import java.time.Instant

import net.jalvivia.android.inbox.contact.filter.promo.repository.ContactFilterPromoException

/**
 * The view lambda receives every state this presenter emits. Display timestamps come from clock,
 * so a fixed Clock gives a fixed dateOfLastDisplay.
 */
internal class ContactFilterPromoPresenter(
    private val view: (ContactFilterPromoState) -> Unit,
    private val resources: Resources,
    private val clock: Clock
) : PromoView {

    /**
     * Uses the zen-promo description and emits ContactFilterPromo. memberDeclinedAvatarUrl is
     * passed through as given and may be null.
     */
    override fun showGalvoRio(isFemale: Boolean, memberDeclinedAvatarUrl: String?) {
        val viewData = ContactFilterPromoViewData(
            title = getTitle(isFemale),
            description = getDescription(isFemale),
            cancelCtaLabel = getCancelCtaLabel(isFemale),
            memberDeclinedAvatarUrl = memberDeclinedAvatarUrl,
            placeholder = getPlaceholder(isFemale),
            firstBlurredAvatar = getFirstBlurredAvatar(isFemale),
            secondBlurredAvatar = getSecondBlurredAvatar(isFemale),
            dateOfLastDisplay = getDateOfDisplay()
        )
        view(ContactFilterPromoState.ContactFilterPromo(viewData))
    }

    override fun hidePromo() {
        view(ContactFilterPromoState.Hidden)
    }

    /**
     * Differs from showGalvoRio only in the description string and the PassPromo wrapper. Title,
     * cancel label and all three drawables are the same.
     */
    override fun showPassPromo(isFemale: Boolean, memberDeclinedAvatarUrl: String?) {
        val passPromoViewData = ContactFilterPromoViewData(
            title = getTitle(isFemale),
            description = getPassPromoDescription(isFemale),
            cancelCtaLabel = getCancelCtaLabel(isFemale),
            memberDeclinedAvatarUrl = memberDeclinedAvatarUrl,
            placeholder = getPlaceholder(isFemale),
            firstBlurredAvatar = getFirstBlurredAvatar(isFemale),
            secondBlurredAvatar = getSecondBlurredAvatar(isFemale),
            dateOfLastDisplay = getDateOfDisplay()
        )
        view(ContactFilterPromoState.PassPromo(passPromoViewData))
    }

    /**
     * The exception is logged, then Hidden is sent, so the view receives no promo data for a
     * failed load.
     */
    override fun showError(e: ContactFilterPromoException) {
        Logger.error(e)
        view(ContactFilterPromoState.Hidden)
    }

    /**
     * Reads the injected clock, not the system clock directly. Each show call takes a fresh
     * reading.
     */
    private fun getDateOfDisplay() = Instant.now(clock)

    private fun getTitle(isFemale: Boolean): String = resources.getString(
        if (isFemale) R.string.contact_filter_zen_promo_title_women else R.string.contact_filter_zen_promo_title_men
    )

    private fun getDescription(isFemale: Boolean): String = resources.getString(
        if (isFemale) R.string.contact_filter_zen_promo_description_women else R.string.contact_filter_zen_promo_description_men
    )

    private fun getPassPromoDescription(isFemale: Boolean): String = resources.getString(
        if (isFemale) R.string.contact_filter_pass_promo_description_women else R.string.contact_filter_pass_promo_description_men
    )

    private fun getCancelCtaLabel(isFemale: Boolean): String = resources.getString(
        if (isFemale) R.string.contact_filter_zen_promo_cancel_cta_women else R.string.contact_filter_zen_promo_cancel_cta_men
    )

    /**
     * These drawable getters return resource ids, not loaded drawables. For example, isFemale =
     * false selects the _male variant.
     */
    private fun getPlaceholder(isFemale: Boolean) =
        if (isFemale) R.drawable.ic_contact_filter_promo_placeholder_default_female else R.drawable.ic_contact_filter_promo_placeholder_default_male

    private fun getFirstBlurredAvatar(isFemale: Boolean) =
        if (isFemale) R.drawable.ic_contact_filter_promo_avatar_1_female else R.drawable.ic_contact_filter_promo_avatar_1_male

    private fun getSecondBlurredAvatar(isFemale: Boolean) =
        if (isFemale) R.drawable.ic_contact_filter_promo_avatar_2_female else R.drawable.ic_contact_filter_promo_avatar_2_male
}
