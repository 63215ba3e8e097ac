/*
 * Text span that paints text with a Compose ShaderBrush at a given alpha and caches the shader
 * built for the last size. Callers must set size before the brush takes effect.
 */
package app.text.span

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.graphics.ShaderBrush
import app.text4.applyAlpha

class ShaderBrushSpan(
    val shaderBrush: ShaderBrush,
    val alpha: Float
) : CharacterStyle(), UpdateAppearance {

    private var cachedShader: Pair<Size, Shader>? = null

    var size: Size = Size.Unspecified

    override fun updateDrawState(textPaint: TextPaint) {
        applyAlpha(textPaint, alpha)
        // Until size is set, only the alpha is applied.
        if (size.isUnspecified) return
        val cache = cachedShader
        // Reuses the cached shader when the size is unchanged, so createShader is not called
        // again.
        val shader = if (cache != null && cache.first == size) {
            cache.second
        } else {
            shaderBrush.createShader(size)
        }
        textPaint.setShader(shader)
        cachedShader = Pair(size, shader)
    }
}
