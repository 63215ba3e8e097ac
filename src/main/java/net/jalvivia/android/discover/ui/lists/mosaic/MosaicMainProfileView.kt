/*
 * Shows one profile as a picture, a name with an optional online icon, and a subtitle, or hides
 * its content when given no item.
 */
package net.jalvivia.android.discover.ui.lists.mosaic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.profile.ui.ProfileView
import lists.R
import discover.items.DiscoverItemUi
import databinding.MosaicMainProfileBinding

internal class MosaicMainProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs),
    ProfileView {

    private val binding = MosaicMainProfileBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    override fun setProfile(item: DiscoverItemUi?) {
        if (item != null) {
            with(binding) {
                profilePicture.loadImage(item.imageUrl, item.placeHolder)

                // Zero means no drawable, so offline profiles get an empty end slot on the name.
                val onlineIndicator = if (item.online) R.drawable.ic_online_indicator else 0
                name.text = item.name
                with(name) {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, onlineIndicator, 0)
                }

                subtitle.text = item.subtitle
                profileContent.visibility = VISIBLE
            }
        } else {
            // With no item, the image is cleared and the whole content block is hidden, so old
            // text is not seen.
            binding.profilePicture?.resetImage()
            binding.profileContent.visibility = GONE
        }
    }
}
