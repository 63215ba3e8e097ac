/*
 * Shows one profile as a picture plus an online marker, and clears both when given no item.
 */
package net.jalvivia.android.discover.ui.lists.mosaic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.profile.ui.ProfileView
import discover.items.DiscoverItemUi
import databinding.MosaicSimpleProfileBinding

internal class MosaicSimpleProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    ProfileView {

    private val binding = MosaicSimpleProfileBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    override fun setProfile(item: DiscoverItemUi?) {
        if (item != null) {
            with(binding) {
                profilePicture.loadImage(item.imageUrl, item.placeHolder)
                // The marker is GONE when offline, so it takes no layout space.
                profileOnline.visibility = if (item.online) VISIBLE else GONE
            }
        } else {
            // Reset so a slot left without a profile shows nothing from the one bound before.
            binding.profilePicture.resetImage()
            binding.profileOnline.visibility = GONE
        }
    }
}
