/*
 * Builds the filled exit-to-app icon as a vector image on first read and keeps it in a private
 * file-level cache. Two subpaths, an arrow and an open frame, go into one node list. That list is
 * attached as a single solid-filled path before the image is built. Later reads return the cached
 * instance.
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

/**
 * Null until the first read of exitToApp stores the built image.
 */
private var cachedExitToApp: VectorImage? = null

val MaterialIcons.Filled.exitToApp: VectorImage
    get() {
        val current = cachedExitToApp
        if (current != null) {
            return current
        } else {
            // trailing mask marks the constructor parameters left at their defaults
            val imageVector = VectorImage.Builder("Filled.ExitToApp",
                DpUnit.of(24.0f),
                24.0f,
                24.0f,
                24.0f,
                0L,
                0,
                false,
                224,
                null)
            val pathBuilder = PathMoveQuad.create(10.09f, 15.59f, 11.5f, 17.0f)
            pathBuilder.lineToRelative(5.0f, -5.0f)
            pathBuilder.lineToRelative(-5.0f, -5.0f)
            pathBuilder.lineToRelative(-1.41f, 1.41f)
            // From (12.67,11) the arrow runs to (3,11), down to (3,13) and right to (12.67,13),
            // which gives a shaft 2 units thick that meets the head.
            pathBuilder.lineTo(12.67f, 11.0f)
            pathBuilder.horizontalLineTo(3.0f)
            pathBuilder.verticalLineToRelative(2.0f)
            pathBuilder.horizontalLineToRelative(9.67f)
            pathBuilder.lineToRelative(-2.58f, 2.59f)
            pathBuilder.close()
            // The frame is traced from (19,3): along the top to (5,3), around a rounded corner to
            // (3,5), down to (3,9), in to (5,9), then along the inner edge through (5,5), (19,5),
            // (19,19) and (5,19). It steps out to (3,15) and returns along the outer edge through
            // (3,19), (21,19) and (21,5). The left side stays open between y 9 and 15, where the
            // arrow passes.
            pathBuilder.moveTo(19.0f, 3.0f)
            pathBuilder.horizontalLineTo(5.0f)
            pathBuilder.curveToRelative(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            pathBuilder.verticalLineToRelative(4.0f)
            pathBuilder.horizontalLineToRelative(2.0f)
            pathBuilder.verticalLineTo(5.0f)
            pathBuilder.horizontalLineToRelative(14.0f)
            pathBuilder.verticalLineToRelative(14.0f)
            pathBuilder.horizontalLineTo(5.0f)
            pathBuilder.verticalLineToRelative(-4.0f)
            pathBuilder.horizontalLineTo(3.0f)
            pathBuilder.verticalLineToRelative(4.0f)
            pathBuilder.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
            pathBuilder.horizontalLineToRelative(14.0f)
            pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            pathBuilder.verticalLineTo(5.0f)
            pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            pathBuilder.close()
            val path = pathBuilder.nodes
            // trailing mask marks the path parameters left at their defaults
            return VectorImage.Builder.addPathWithDefaults(imageVector,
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
                null).build().also { cachedExitToApp = it }
        }
    }
