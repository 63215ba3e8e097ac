/*
 * Paints a radial gradient centred at the top-left corner with a radius of 1.41 times the larger
 * side: a 100×50 area gets 141, beyond the opposite corner at about 112.
 */
package design.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RadialGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush

class AppRadialGradient(private val colors: List<Color>) : ShaderBrush() {
    override fun createShader(size: Size): Shader {
        val biggerDimension = maxOf(size.height, size.width)
        return RadialGradientShader(
            colors = colors,
            center = Offset.Zero,
            radius = biggerDimension * 1.41f,
        )
    }
}
