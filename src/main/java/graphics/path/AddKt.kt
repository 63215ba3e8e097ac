/*
 * Builds the filled add icon as a vector image on first read and keeps it in a private file-level
 * field. The getter creates an image builder, draws one closed outline with a path builder,
 * attaches that path with a solid fill and builds the image. Later reads return the stored
 * instance instead of rebuilding it.
 */
package graphics.path

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import icons.MaterialIcons
import text2.VectorDefaults
import text2.VectorImage
import text2.VectorPathBuilder
import unit.DpUnit

/**
 * Stays null until the first read of the add getter stores the built image.
 */
private var cachedAdd: VectorImage? = null

val MaterialIcons.Filled.add: VectorImage
    get() {
        val current = cachedAdd
        if (current != null) {
            return current
        } else {
            // trailing mask marks the constructor parameters left at their defaults
            val imageVector = VectorImage.Builder(
                "Filled.Add",
                DpUnit.of(24.0f),
                24.0f,
                24.0f,
                24.0f,
                0L,
                0,
                false,
                224,
                null
            )
            val pathBuilder = VectorPathBuilder()
            // Traced from (19,13), the outline runs through (13,13), (13,19), (11,19), (11,13),
            // (5,13), (5,11), (11,11), (11,5), (13,5), (13,11), (19,11) and back, which gives a
            // plus sign with 2-unit-wide arms spanning 5 to 19.
            pathBuilder.moveTo(19.0f, 13.0f)
            pathBuilder.horizontalLineToRelative(-6.0f)
            pathBuilder.verticalLineToRelative(6.0f)
            pathBuilder.horizontalLineToRelative(-2.0f)
            pathBuilder.verticalLineToRelative(-6.0f)
            pathBuilder.horizontalLineTo(5.0f)
            pathBuilder.verticalLineToRelative(-2.0f)
            pathBuilder.horizontalLineToRelative(6.0f)
            pathBuilder.verticalLineTo(5.0f)
            pathBuilder.horizontalLineToRelative(2.0f)
            pathBuilder.verticalLineToRelative(6.0f)
            pathBuilder.horizontalLineToRelative(6.0f)
            pathBuilder.verticalLineToRelative(2.0f)
            pathBuilder.close()
            val path = pathBuilder.nodes
            // trailing mask marks the path parameters left at their defaults
            return VectorImage.Builder.addPathWithDefaults(
                imageVector,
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
                null
            ).build().also { cachedAdd = it }
        }
    }
