/*
 * Reads a font resource from a styled attribute array through TypedArray.getFont, which needs API
 * 26, from its own non-inlined object.
 */
package fonts

import android.content.res.TypedArray
import android.graphics.Typeface
import android.os.Build

import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi
import androidx.annotation.StyleableRes

@RequiresApi(Build.VERSION_CODES.O)
internal object FontResources {

    @JvmStatic
    @DoNotInline
    fun loadFont(typedArray: TypedArray, @StyleableRes index: Int): Typeface {
        // Throws NullPointerException when the attribute holds no font.
        return typedArray.getFont(index)!!
    }
}
