/*
 * Adds a lazily cached info icon to Icons.Sharp, built on first read and kept in a private
 * file-level variable.
 */
package icons.sharp

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector

public val Icons.Sharp.Info: ImageVector
    get() {
        return _info ?: materialIcon(name = "Sharp.Info") {
                materialPath {
                    // Draws a circle of radius 10 about (12, 12). It goes from (12, 2) to (2, 12),
                    // then takes relative steps of (10, 10) to (12, 22) and (10, -10) to (22, 12),
                    // then returns to the start.
                    moveTo(12.0f, 2.0f)
                    curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                    reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
                    reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
                    reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
                    close()
                    // The bar goes left 2, up 6, right 2 and down 6, covering x from 11 to 13 and
                    // y from 11 to 17. The next subpath draws a 2 by 2 square at x 11 to 13, y 7
                    // to 9.
                    moveTo(13.0f, 17.0f)
                    horizontalLineToRelative(-2.0f)
                    verticalLineToRelative(-6.0f)
                    horizontalLineToRelative(2.0f)
                    verticalLineToRelative(6.0f)
                    close()
                    moveTo(13.0f, 9.0f)
                    horizontalLineToRelative(-2.0f)
                    lineTo(11.0f, 7.0f)
                    horizontalLineToRelative(2.0f)
                    verticalLineToRelative(2.0f)
                    close()
                }
            }.also { _info = it }
    }

private var _info: ImageVector? = null
