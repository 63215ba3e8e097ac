/*
 * Flips between a loading child and a content child that holds four profile slots and a
 * call-to-action button. reset shows the loading child; showItems binds the first four items to
 * the slots in order and then shows the content. Member clicks go through one listener field set
 * by setListenerMember, while the CTA listener is bound straight to the button.
 */
package net.jalvivia.android.discover.ui.lists.mosaic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ViewFlipper
import app.profile.ui.ProfileView
import extensions.resolveAttributeColor
import discover.lists.DiscoverView
import lists.R
import discover.items.DiscoverItemUi
import databinding.MosaicBinding

internal class MosaicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewFlipper(context, attrs), DiscoverView {

    private val binding = MosaicBinding.inflate(LayoutInflater.from(context), this, true)
    private var listenerMember: ((String) -> Unit)? = null

    override fun reset() {
        // The indices come from the companion constants and must match the child order in the
        // inflated layout.
        if (displayedChild != STATE_LOADING) displayedChild = STATE_LOADING
    }

    override fun showItems(items: List<DiscoverItemUi>, showPlus: Boolean) {
        binding.content.apply {
            // With fewer than four items, getOrNull gives null, so the extra slots are cleared and
            // lose their click listener; items past the fourth are ignored.
            profileMain.bindProfile(items.getOrNull(0))
            profileSecond.bindProfile(items.getOrNull(1))
            profileThird.bindProfile(items.getOrNull(2))
            profileFourth.bindProfile(items.getOrNull(3))

        }
        if (displayedChild != STATE_CONTENT) displayedChild = STATE_CONTENT
    }

    private fun ProfileView.bindProfile(item: DiscoverItemUi?) {
        // A null item sets a null listener, removing any click handler left from the earlier item.
        setOnClickListener(item?.let { profile -> View.OnClickListener { onProfileClick(profile) } })
        setProfile(item)
    }

    private fun onProfileClick(item: DiscoverItemUi) {
        listenerMember?.invoke(item.id)
    }

    private fun onCtaClick(listener: () -> Unit) {
        listener.invoke()
    }

    @Deprecated(
        message = "It's use to display payment, implementation should not be know by Contract, implement better listenerMember",
        level = DeprecationLevel.WARNING
    )
    override fun setListenerAnonymous(listener: () -> Unit) {
        super.setListenerAnonymous(listener)
    }

    override fun setListenerCta(listener: () -> Unit) {
        // Each call replaces the button's previous click listener.
        binding.content.cta.setOnClickListener { onCtaClick(listener) }
    }

    /**
     * Left empty, so the flag has no effect on this view.
     */
    @Deprecated(message = "Not use")
    override fun setDeprecatedFlag(deprecatedFlag: Boolean) {
    }

    override fun setListenerMember(listener: (String) -> Unit) {
        listenerMember = listener
    }

    override fun setTheme(styleRes: Int) {
        // Reads the CTA color attribute from the given style and paints the button background with
        // it.
        val ctaColor = context.resolveAttributeColor(R.attr.discoverCtaColor, styleRes)
        binding.content.cta.setBackgroundColor(ctaColor)
    }

    companion object {
        const val STATE_LOADING = 0
        const val STATE_CONTENT = 1
    }
}
