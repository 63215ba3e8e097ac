/*
 * A popup rule for the Spotify dialog that is eligible only for a Spotify or missing source while
 * the stored flag is not true; showing the dialog sets the flag.
 */
package app.zentevan

import androidx.fragment.app.FragmentManager
import popup.PopupRule

class SpotifyPromotionLayer(
    private val source: String?,
    private val promotionStateStore: PromotionStateStore
) : PopupRule {

    private val dialogTag = "SPOTIFY_IN_PROFILE_DIALOG_TAG"

    override fun isEligible(): Boolean {
        // Comparing with != true lets a null, never-stored flag count as not yet displayed.
        return isSpotifySource() && promotionStateStore.alreadyDisplayed != true
    }

    override fun show(fragmentManager: FragmentManager) {
        SpotifyDialogFragment.show(fragmentManager, dialogTag)
        promotionStateStore.alreadyDisplayed = true
    }

    // A missing source also counts as Spotify
    fun isSpotifySource() = source == "spotify" || source == null

    companion object {
        const val ALREADY_DISPLAYED_KEY = "spotify_in_profile_promotion_layer_already_displayed"
    }
}
