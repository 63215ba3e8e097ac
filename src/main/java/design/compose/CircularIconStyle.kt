package design.compose

// Combines a size and a color style by delegating to each of them.
sealed class CircularIconStyle(
    sizeStyle: CircularIconSize,
    colorStyle: CircularIconColor
) : CircularIconSize by sizeStyle, CircularIconColor by colorStyle {

  /**
   * Each object pairs one size with one color, so the members of both interfaces come from those
   * two values.
   */
  object LargeElevated :
      CircularIconStyle(CircularIconSize.Large, CircularIconColor.Elevated)

  object LargeFilled : CircularIconStyle(CircularIconSize.Large, CircularIconColor.Filled)

  object MediumElevated :
      CircularIconStyle(CircularIconSize.Medium, CircularIconColor.Elevated)

  object MediumFilled : CircularIconStyle(CircularIconSize.Medium, CircularIconColor.Filled)

  object SmallElevated :
      CircularIconStyle(CircularIconSize.Small, CircularIconColor.Elevated)

  object SmallFilled : CircularIconStyle(CircularIconSize.Small, CircularIconColor.Filled)

  object XtraSmallElevated :
      CircularIconStyle(CircularIconSize.XtraSmall, CircularIconColor.Elevated)

  object XtraSmallFilled :
      CircularIconStyle(CircularIconSize.XtraSmall, CircularIconColor.Filled)
}
