/*
 * Pairs an optional participant picture string with a drawable placeholder resource.
 */
package live.room.minified

import androidx.annotation.DrawableRes

internal data class MinifiedPariticipantViewData(
    val picture: String?,
    @DrawableRes val placeholder: Int,
)
