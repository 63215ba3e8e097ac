/*
 * Provides every pairing of four sizes (Large, Medium, Small, XtraSmall) with two color variants
 * (Elevated, Filled) as a closed set of singleton styles, each handing its size and variant to the
 * delegating base class.
 */
package design.compose

// Combines a size and a color style by delegating to each of them.
sealed class CircularIconStyle(
    sizeStyle: CircularIconSize,
    colorStyle: CircularIconVariant
) : CircularIconSize by sizeStyle, CircularIconVariant by colorStyle {

  /**
   * Each object fixes one pairing, so callers can pass a style as a constant and branch on it
   * exhaustively with when.
   */
  object LargeElevated :
      CircularIconStyle(CircularIconSize.Large, CircularIconVariant.Elevated)

  object LargeFilled : CircularIconStyle(CircularIconSize.Large, CircularIconVariant.Filled)

  object MediumElevated :
      CircularIconStyle(CircularIconSize.Medium, CircularIconVariant.Elevated)

  object MediumFilled : CircularIconStyle(CircularIconSize.Medium, CircularIconVariant.Filled)

  object SmallElevated :
      CircularIconStyle(CircularIconSize.Small, CircularIconVariant.Elevated)

  object SmallFilled : CircularIconStyle(CircularIconSize.Small, CircularIconVariant.Filled)

  object XtraSmallElevated :
      CircularIconStyle(CircularIconSize.XtraSmall, CircularIconVariant.Elevated)

  object XtraSmallFilled :
      CircularIconStyle(CircularIconSize.XtraSmall, CircularIconVariant.Filled)
}
