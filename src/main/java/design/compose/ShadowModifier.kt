/*
 * Draws a shadow by painting a gradient rectangle over a composable's content. drawWithCache
 * builds the brush once per cache pass and reuses it on each redraw.
 */
package design.compose

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer

/**
 * 阴影渐变颜色梯度
 */
@Stable
fun Brush.Companion.gradientBrush(colors: List<Color>): Brush =
    AppRadialGradient(colors)

/**
 * 阴影比例，约为 sqrt(2)
 */
const val SHADOW_RATIO = 1.41f


/**
 * 在内容之上叠加一层渐变矩形以实现阴影
 */
fun Modifier.drawShadow(colors: List<Color>) = this
    .graphicsLayer(alpha = 0.99f)
    .drawWithCache {
        // 渐变颜色
        val gradient = Brush.gradientBrush(colors)
        onDrawWithContent {
            drawContent()
            // Drawing after drawContent places the gradient on top of the content.
            drawRect(brush = gradient, blendMode = BlendMode.SrcOver)
        }
    }
