/*
 * Combines a size, a shape provider and a text color into one style object through Kotlin
 * interface delegation, so each style answers text-style, text-color and ShapeProvider calls by
 * forwarding to the objects given to the constructor. Eight presets pair a size with DefaultShape
 * or AltShape; text color defaults to Light, and only MediumDark and LargeAltDark pass Dark.
 */
package design.compose

/**
 * Delegates are fixed when each object is constructed, so a preset cannot switch its size, shape
 * or color later.
 */
sealed class ProfileDetailsStyle(
    pSizes: ProfileDetailsSize,
    pShapes: ShapeProvider,
    pTextColors: ProfileDetailsTextColor = ProfileDetailsTextColor.Light,
) : ProfileDetailsSize by pSizes,
    ShapeProvider by pShapes,
    ProfileDetailsTextColor by pTextColors {

    internal object LargeDefault : ProfileDetailsStyle(
        pSizes = ProfileDetailsSize.Large,
        pShapes = ShapeProvider.DefaultShape,
    )

    internal object MediumDefault : ProfileDetailsStyle(
        pSizes = ProfileDetailsSize.Medium,
        pShapes = ShapeProvider.DefaultShape,
    )

    internal object MediumDark : ProfileDetailsStyle(
        pSizes = ProfileDetailsSize.Medium,
        pShapes = ShapeProvider.DefaultShape,
        pTextColors = ProfileDetailsTextColor.Dark,
    )

    internal object SmallDefault : ProfileDetailsStyle(
        pSizes = ProfileDetailsSize.Small,
        pShapes = ShapeProvider.DefaultShape,
    )

    internal object LargeAlt : ProfileDetailsStyle(
        pSizes = ProfileDetailsSize.Large,
        pShapes = ShapeProvider.AltShape,
    )

    internal object LargeAltDark : ProfileDetailsStyle(
        pSizes = ProfileDetailsSize.Large,
        pShapes = ShapeProvider.AltShape,
        pTextColors = ProfileDetailsTextColor.Dark,
    )

    internal object MediumAlt : ProfileDetailsStyle(
        pSizes = ProfileDetailsSize.Medium,
        pShapes = ShapeProvider.AltShape,
    )

    internal object SmallAlt : ProfileDetailsStyle(
        pSizes = ProfileDetailsSize.Small,
        pShapes = ShapeProvider.AltShape,
    )
}
