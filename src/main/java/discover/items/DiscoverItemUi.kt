package discover.items

import androidx.annotation.DrawableRes

/**
 * A member (or event attendee) card of the discover lists: horizontal rows and mosaics.
 * [fade] greys out a card the member may not open; [skipProfilePicture] shows the placeholder only.
 */
data class DiscoverItemUi(
    val id: String,
    val name: String,
    val subtitle: String,
    val imageUrl: String?,
    @DrawableRes val placeHolder: Int,
    val online: Boolean = false,
    val skipProfilePicture: Boolean = false,
    val fade: Boolean = false
)
