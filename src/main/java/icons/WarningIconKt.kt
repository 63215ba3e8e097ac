/*
 * Builds a drawing description on a 24 by 24 viewport, named "Rounded.Warning", from one path
 * filled solid black at full alpha with stroke set to null. The result is kept in the file-level
 * cachedIcon, so later calls return that same object instead of rebuilding it.
 */
package icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

// Built on first use, then reused
private var cachedIcon: n3.c_2? = null

internal fun h2.a_2.c_2.warningIcon(): n3.c_2 {
    // Copying the top-level var into a local lets the null check smart-cast it, which Kotlin does
    // not allow on a mutable top-level property.
    val currentCached = cachedIcon
    if (currentCached != null) {
        return currentCached
    }
    // Default width, height and viewport are all 24, so path coordinates match the default size
    // one to one.
    return n3.c_2.a_2(
        name = "Rounded.Warning",
        defaultWidth = z4.g_2.p(24f),
        defaultHeight = z4.g_2.p(24f),
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).a(
        pathData = n3.e_2()
            .l(4.47f, 21.0f)
            .i(15.06f)
            .f(1.54f, 0.0f, 2.5f, -1.67f, 1.73f, -3.0f)
            .j(13.73f, 4.99f)
            .f(-0.77f, -1.33f, -2.69f, -1.33f, -3.46f, 0.0f)
            .j(2.74f, 18.0f)
            .f(-0.77f, 1.33f, 0.19f, 3.0f, 1.73f, 3.0f)
            .d()
            .l(12.0f, 14.0f)
            .f(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
            .u(-2.0f)
            .f(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
            .q(1.0f, 0.45f, 1.0f, 1.0f)
            .u(2.0f)
            .f(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
            .d()
            .l(13.0f, 18.0f)
            .i(-2.0f)
            .u(-2.0f)
            .i(2.0f)
            .u(2.0f)
            .d()
            .a,
        pathFillType = n3.r_2.c(),
        name = "",
        fill = SolidColor(Color.Black),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 1.0f,
    ).f().also {
        // Storing the result before returning it makes the next call take the early return above.
        cachedIcon = it
    }
}
