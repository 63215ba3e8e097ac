/*
 * Builds the filled shopping cart icon as a vector image on first read and caches it in a private
 * file-level field declared at the end of the file. Three subpaths, two wheels and the cart body,
 * share one node list. That list is attached as one solid-filled path, and the builder returned by
 * that call replaces the local before build.
 */
package graphics.path

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import icons.MaterialIcons
import text2.VectorDefaults
import text2.VectorImage
import unit.DpUnit

val MaterialIcons.Filled.shoppingCart: VectorImage
    get() {
        // The cache is a mutable top-level var, so Kotlin does not smart-cast it after the null
        // check, and each read needs the non-null assertion.
        if (cachedShoppingCart != null) {
            return cachedShoppingCart!!
        } else {
            // trailing mask marks the constructor parameters left at their defaults
            var imageVector = VectorImage.Builder("Filled.ShoppingCart",
                DpUnit.of(24.0f),
                24.0f,
                24.0f,
                24.0f,
                0L,
                0,
                false,
                224,
                null)
            val pathBuilder = PathMoveStart.create(7.0f, 18.0f)
            // The wheel is traced from (7,18) through curves to (5.01,20), (7,22), (9,20) and back
            // to (7,18), a circle of radius about 2 around (7,20). The second wheel repeats this
            // shape around (17,20).
            pathBuilder.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
            pathBuilder.reflectiveCurveTo(5.9f, 22.0f, 7.0f, 22.0f)
            pathBuilder.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
            pathBuilder.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
            pathBuilder.close()
            // The cart body is traced from (1,2): the handle goes down to (1,4) and over to (3,4),
            // the side runs to (6.6,11.59), and the outline rounds down to (7,17). It runs along
            // the base to (19,17), up to (19,15), back to (7.42,15), up to (8.1,13) and right to
            // (15.55,13). It then climbs to (21,5), rounds to (20,4) and goes left along y 4 to
            // (5.21,4).
            pathBuilder.moveTo(1.0f, 2.0f)
            pathBuilder.verticalLineToRelative(2.0f)
            pathBuilder.horizontalLineToRelative(2.0f)
            pathBuilder.lineToRelative(3.6f, 7.59f)
            pathBuilder.lineToRelative(-1.35f, 2.45f)
            pathBuilder.curveToRelative(-0.16f, 0.28f, -0.25f, 0.61f, -0.25f, 0.96f)
            pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            pathBuilder.horizontalLineToRelative(12.0f)
            pathBuilder.verticalLineToRelative(-2.0f)
            pathBuilder.lineTo(7.42f, 15.0f)
            pathBuilder.curveToRelative(-0.14f, 0.0f, -0.25f, -0.11f, -0.25f, -0.25f)
            pathBuilder.lineToRelative(0.03f, -0.12f)
            pathBuilder.lineToRelative(0.9f, -1.63f)
            pathBuilder.horizontalLineToRelative(7.45f)
            pathBuilder.curveToRelative(0.75f, 0.0f, 1.41f, -0.41f, 1.75f, -1.03f)
            pathBuilder.lineToRelative(3.58f, -6.49f)
            pathBuilder.curveToRelative(0.08f, -0.14f, 0.12f, -0.31f, 0.12f, -0.48f)
            pathBuilder.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
            pathBuilder.lineTo(5.21f, 4.0f)
            PathSegments.append(pathBuilder, -0.94f, -2.0f, 1.0f, 2.0f)
            pathBuilder.moveTo(17.0f, 18.0f)
            pathBuilder.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
            pathBuilder.reflectiveCurveToRelative(0.89f, 2.0f, 1.99f, 2.0f)
            pathBuilder.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
            pathBuilder.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
            pathBuilder.close()
            val path = pathBuilder.nodes
            // trailing mask marks the path parameters left at their defaults
            imageVector = VectorImage.Builder.addPathWithDefaults(imageVector,
                path,
                VectorDefaults.defaultFillType(),
                "",
                SolidColor(Color.a()),
                1.0f,
                null,
                1.0f,
                1.0f,
                StrokeCap.a(),
                StrokeJoin.a(),
                1.0f,
                0.0f,
                0.0f,
                0.0f,
                14336,
                null)
            cachedShoppingCart = imageVector.build()
            return cachedShoppingCart!!
        }
    }

/**
 * Declared after the getter that uses it; it starts null, so the first read builds the icon.
 */
private var cachedShoppingCart: VectorImage? = null
