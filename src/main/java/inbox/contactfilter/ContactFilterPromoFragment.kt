/*
 * Shows the contact filter promo from view data passed in arguments: blurred avatars, the declined
 * member's avatar loaded with Coil, texts and two buttons. Display and each button tap are
 * reported to the tracker before the listener, if set, is notified. Hosts build its arguments with
 * createArguments.
 */
package inbox.contactfilter

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import coil.Coil
import coil.request.ImageRequest
import app.fragment.HashBindingFragment
import inbox.contactfilter.promo.ContactFilterPromoViewData
import app.tracker.EventTracker
import affinity2.AvatarLoader
import inbox.contactfilter.ContactFilterAnalytics.ContactFilterEvents
import inbox.contactfilter.ContactFilterAnalytics.PromoInboxEvents
import inbox.contactfilter.databinding.InvitationsContactFilterPromoLayoutBinding

class ContactFilterPromoFragment(
    private val appTracker: EventTracker
) : HashBindingFragment<InvitationsContactFilterPromoLayoutBinding>(InvitationsContactFilterPromoLayoutBinding::inflate) {

    var listener: ContactFilterPromoListener? = null
    /**
     * Read lazily on first use in onViewCreated; throws if arguments are absent or lack the key,
     * so hosts must use createArguments.
     */
    private val viewData: ContactFilterPromoViewData by lazy {
        arguments?.getParcelable(viewDataArgKey)
            ?: throw IllegalAccessException("contactFilterPromoViewData must not be null")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reported on every view creation, so recreating the view reports display again.
        appTracker.reportEvent(
            category = ContactFilterEvents.contactFilterEvent,
            action = PromoInboxEvents.displayEvent
        )

        with(viewData) {
            binding.apply {
                photo.setImageResource(firstBlurredAvatar)

                icon.setImageResource(secondBlurredAvatar)

                // Request the declined member's avatar into the image view
                val imageLoader = Coil.imageLoader(memberDeclinedAvatarImageView.context)
                val requestBuilder = ImageRequest.Builder(memberDeclinedAvatarImageView.context)
                requestBuilder.data(memberDeclinedAvatarUrl)
                // The request targets the image view and uses Coil's shared loader; placeholder is
                // passed to AvatarLoader with them.
                AvatarLoader.load(requestBuilder.target(memberDeclinedAvatarImageView), placeholder, imageLoader)

                title.text = description

                primaryButton.text = cancelCtaLabel

                subtitle.text = this@with.title

                // The secondary button opens the promo; the primary button, labelled with the
                // cancel text, closes it.
                secondaryButton.setOnClickListener {
                    onOpenPromoClick(view = it)
                }

                primaryButton.setOnClickListener {
                    onClosePromoClick(view = it)
                }
            }
        }
    }

    private fun onOpenPromoClick(view: View) {
        appTracker.reportEvent(
            category = ContactFilterEvents.contactFilterEvent,
            action = PromoInboxEvents.openTapEvent
        )
        // With no listener set, the tap is still tracked but nothing else happens.
        listener?.onOpenPromo()
    }

    private fun onClosePromoClick(view: View) {
        appTracker.reportEvent(
            category = ContactFilterEvents.contactFilterEvent,
            action = PromoInboxEvents.closeTapEvent
        )
        listener?.onClosePromo()
    }

    companion object {

        const val fragmentTag = "contact_filter_promo"

        private const val viewDataArgKey = "contact_filter_promo_view_data_arg_key"

        /**
         * Stores view data under the private key that viewData reads back.
         */
        fun createArguments(viewData: ContactFilterPromoViewData) = bundleOf(
            viewDataArgKey to viewData
        )
    }
}
