/*
 * Renders one inbox conversation row and reports its display and tap events. bind fills the
 * avatar, nickname, styled last message, badge, online indicator and trailing status image from
 * InboxThreadViewData. It also sets a click listener that reports tracker events and then routes
 * by aboId, anonymity and origin. A remote-config flag picks the redesigned avatar corners and
 * your-turn image. Because holders are recycled, each conditional view state is set on both
 * branches.
 */
package app.inbox.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import coil.Coil
import coil.request.ImageRequest
import bindings.ProfileHeaderBinding
import design.R
import imageloading.loadWithPlaceholder
import inbox.view.InboxThreadViewData
import inbox.view.ThreadEndImage
import remoteconfig.RemoteConfigProvider
import app.tracker.EventTracker

class ThreadViewHolder(
    override val binding: ProfileHeaderBinding,
    val tracker: EventTracker,
    val remoteConfig: RemoteConfigProvider
) : BindingViewHolder(binding) {

    /**
     * Child positions passed to the flipper's displayedChild.
     */
    companion object {
        private const val FLIPPER_READ_RECEIPT = 0
        private const val FLIPPER_YOUR_TURN = 1
        private const val FLIPPER_MUTUAL_EMPTY = 2
        private const val FLIPPER_SUPER_MESSAGE = 3
        private const val FLIPPER_YOUR_TURN_REDESIGN = 4
    }

    fun bind(
        item: InboxThreadViewData,
        conversationRouter: (aboId: String, isAnonymous: Boolean, origin: String) -> Unit
    ) {
        // This runs on every bind, so a GalbeZa thread scrolled away and back reports its display
        // again.
        if (item.isGalbeZaThread) {
            tracker.reportEvent("GalbeZa", "Thread_Display")
        }

        val imageLoader = Coil.imageLoader(binding.avatarImage.context)
        ImageRequest.Builder(binding.avatarImage.context)
            .data(item.photoUrl)
            .target(binding.avatarImage).apply {

                binding.avatarImage.setBackgroundResource(R.drawable.member_image_background)
                loadWithPlaceholder(item.placeholder, imageLoader)
            }
        // Comparing with true treats a null flag as off, which keeps the default border radius.
        val redesignVariant = remoteConfig.getNamespace("feature-flip")
            .getBoolean("h2l_match_redesign_inbox") == true
        if (redesignVariant) {
            binding.avatarLayout.setBorderRadius(0.5f)
        } else {
            binding.avatarLayout.setDefaultBorderRadius()
        }

        binding.ageText.text = item.nickname

        binding.nameText.text = item.message
        // The appearance is applied first because it can carry its own text colour, which
        // setTextColor then overrides.
        TextViewCompat.setTextAppearance(binding.nameText, item.messageTextAppearance)
        binding.nameText.setTextColor(
            ContextCompat.getColor(
                binding.rootLayout.context, item.messageTextColor
            )
        )

        // A null iconId hides the badge so a recycled view does not keep the previous one.
        if (item.iconId != null) {
            binding.badgeImage.setImageResource(item.iconId)
            binding.badgeImage.visibility = View.VISIBLE
        } else {
            binding.badgeImage.visibility = View.GONE
        }

        binding.backgroundImage.visibility = if (item.onlineVisibility) View.VISIBLE else View.GONE

        // The listener captures this bind's item, and rebinding replaces it. For example, an empty
        // mutual GalbeZa thread reports two events and then routes once.
        binding.rootLayout.setOnClickListener {
            if (item.isEmptyMutual) {
                tracker.reportEvent(
                    "Thread Mutual Match",
                    "Click",
                    "Thread Vide"
                )
            }
            if (item.isGalbeZaThread) {
                tracker.reportEvent("GalbeZa", "Thread_Tap")
            }

            conversationRouter(
                item.aboId,
                item.isAnonymous,
                item.origin
            )
        }

        // Nothing hides the flipper. Every other case shows it with one child, and New reuses the
        // mutual-empty child.
        when (item.endImage) {
            ThreadEndImage.Nothing -> {
                binding.flipper.visibility = View.GONE
            }
            ThreadEndImage.ReadReceipt -> {
                binding.flipper.visibility = View.VISIBLE
                binding.flipper.displayedChild = FLIPPER_READ_RECEIPT
            }
            ThreadEndImage.YourTurn -> {
                binding.flipper.visibility = View.VISIBLE
                // Re-reads the flag behind redesignVariant, so the two agree unless remote config
                // changes between reads.
                if (remoteConfig.getNamespace("feature-flip").getBoolean("h2l_match_redesign_inbox") == true) {
                    binding.flipper.displayedChild = FLIPPER_YOUR_TURN_REDESIGN
                } else {
                    binding.flipper.displayedChild = FLIPPER_YOUR_TURN
                }
            }
            ThreadEndImage.MutualEmpty -> {
                binding.flipper.visibility = View.VISIBLE
                binding.flipper.displayedChild = FLIPPER_MUTUAL_EMPTY
            }
            ThreadEndImage.GalbeZa -> {
                binding.flipper.visibility = View.VISIBLE
                binding.flipper.displayedChild = FLIPPER_SUPER_MESSAGE
            }
            ThreadEndImage.New -> {
                binding.flipper.visibility = View.VISIBLE
                binding.flipper.displayedChild = FLIPPER_MUTUAL_EMPTY
            }
        }
    }
}
