/*
 * Holds the data for showing a profile picture: an optional image URL, a required drawable
 * placeholder, and a size that defaults to PictureSize.DEFAULT.
 */
package design.compose

import androidx.annotation.DrawableRes

public data class ProfilePictureViewData(
  public val imageUrl: String?,
  @DrawableRes
  public val placeholder: Int,
  public val type: PictureSize = PictureSize.DEFAULT,
)
