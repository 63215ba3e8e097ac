/*
 * Turns a packed color int or an API 26 Color object into a solid ColorDrawable.
 */
package bitmap.drawable

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi

fun @receiver:ColorInt Int.toDrawable():ColorDrawable {
    return ColorDrawable(this)
}

@SuppressLint("ClassVerificationFailure")
@RequiresApi(Build.VERSION_CODES.O)
fun Color.toDrawable():ColorDrawable {
    // toArgb packs the Color into the int that ColorDrawable takes.
    return ColorDrawable(this.toArgb())
}
