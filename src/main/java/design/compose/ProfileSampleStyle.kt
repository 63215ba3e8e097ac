/*
 * Maps each ProfileDetailsStyle size tier to one of three singleton styles, each of which reads
 * its spacing from a wrapped ProfileSampleSize.
 */
package design.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

sealed class ProfileSampleStyle(
  private val delegate: ProfileSampleSize
) : ProfileSampleSize {

  override val spacing: Dp
    @Composable get() = delegate.spacing

  object ProfileStyleOne : ProfileSampleStyle(ProfileSampleSize.Large)

  object ProfileStyleTwo : ProfileSampleStyle(ProfileSampleSize.Medium)

  object ProfileStyleThree : ProfileSampleStyle(ProfileSampleSize.Small)

  companion object {
    /**
     * The when has no else branch, so a new ProfileDetailsStyle value must be added to one of
     * these lines before the code compiles. For example, MediumDark gives ProfileStyleTwo, which
     * reads Medium's spacing.
     */
    fun fromDetailsStyle(detailsStyle: ProfileDetailsStyle): ProfileSampleStyle {
      return when (detailsStyle) {
        ProfileDetailsStyle.LargeDefault, ProfileDetailsStyle.LargeAlt, ProfileDetailsStyle.LargeAltDark -> ProfileStyleOne
        ProfileDetailsStyle.MediumDefault, ProfileDetailsStyle.MediumDark, ProfileDetailsStyle.MediumAlt -> ProfileStyleTwo
        ProfileDetailsStyle.SmallDefault, ProfileDetailsStyle.SmallAlt -> ProfileStyleThree
      }
    }
  }

}
