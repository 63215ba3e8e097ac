/*
 * Bundles one profile's display fields; name, description, imageUrl and placeholder must be given,
 * and placeholder must be a drawable resource ID.
 */
package design.compose

import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.Dp

internal data class ProfileSampleViewData(

    val name: String,
    val description: String,
    val isOnline: Boolean = false,
    val isPremium: Boolean = false,
    val verifiedStatus: TabItem? = null,
    val imageUrl: String?,
    @DrawableRes val placeholder: Int,
    val type: PictureSize = PictureSize.DEFAULT,
    val pictureSize: Dp? = null,
)
