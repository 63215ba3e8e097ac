/*
 * Tints an ImageView with a color resource resolved against the view's context. The color is
 * applied as a single-color ColorStateList through the compat helper.
 */
package view.extensions

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

fun ImageView.setTintColorRes(@ColorRes colorRes: Int) {
  ImageViewCompat.setImageTintList(
    this,
    ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
  )
}
