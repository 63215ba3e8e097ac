/*
 * Renders one promo card for an ElsaDexState. It flips the card's ViewFlipper to the page for that
 * state, reports a display event to the tracker, and installs click handlers that report taps and
 * closes with a state label. Handlers are replaced on each bind, so a recycled holder acts on the
 * newest state. Inactive changes nothing and leaves whatever page and handlers an earlier bind
 * set.
 */
package pridevio

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.promo.boost.ElsaDexState
import elsadex.ElsaDexTracker
import app.ui.binding16.CardBinding

class ElsaDexViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val binding = CardBinding.bind(itemView)
    /**
     * Stays null until the adapter sets it; every call is null-safe, so a missing tracker drops
     * events silently.
     */
    var listener: ElsaDexTracker? = null

    fun bind(viewState: ElsaDexState) {
        when (viewState) {
            ElsaDexState.Inactive -> {}
            is ElsaDexState.Promo -> bindBuy(viewState)
            is ElsaDexState.Activatable -> bindAvailable(viewState)
            is ElsaDexState.Activated -> bindActive(viewState)
        }
    }

    private fun bindBuy(viewState: ElsaDexState.Promo) {
        binding.viewFlipper.displayedChild = STATE_BUY

        // Fires on every bind, including rebinds of the same item.
        listener?.onBannerDisplay("Buy")

        // A missing photo is checked before an invalid one, and the tap is reported after
        // whichever branch runs.
        itemView.setOnClickListener { view ->
            if (viewState.hasNoPhoto) {
                listener?.onNoPhoto()
            } else if (viewState.hasNotValidPhoto) {
                listener?.onPhotoNotValid()
            } else {
                listener?.onBuyClick()
            }

            listener?.onBannerTap("Buy")
        }

        binding.expandButton.setOnClickListener { view ->
            listener?.onBannerClose("Buy", "promo_state_promo_boost")
        }
    }

    private fun bindAvailable(viewState: ElsaDexState.Activatable) {
        binding.viewFlipper.displayedChild = STATE_AVAILABLE

        listener?.onBannerDisplay("Available")

        binding.header.run {
            // The click goes on the header's button rather than the whole card, unlike the Buy
            // page.
            button.setOnClickListener { view ->
                if (viewState.hasNoPhoto) {
                    listener?.onNoPhoto()
                } else if (viewState.hasNotValidPhoto) {
                    listener?.onPhotoNotValid()
                } else {
                    listener?.onActivateClick()
                }

                listener?.onBannerTap("Available")
            }
        }

        binding.expandButton.setOnClickListener { view ->
            listener?.onBannerClose("Available", "activatable_state_promo_boost")
        }
    }

    private fun bindActive(viewState: ElsaDexState.Activated) {
        binding.viewFlipper.displayedChild = STATE_ACTIVE
        // Only the Active page shows text from the state.
        binding.subtitleGroup.headerText.text = viewState.description

        listener?.onBannerDisplay("Active")

        binding.expandButton.setOnClickListener { view ->
            listener?.onBannerClose("Active", "activated_state_promo_boost")
        }
    }

    companion object {
        /**
         * Child indices of the ViewFlipper; they must match the child order in the layout.
         */
        internal const val STATE_BUY = 0
        internal const val STATE_AVAILABLE = 1
        internal const val STATE_ACTIVE = 2
    }
}
