package liveroom

import androidx.annotation.DrawableRes
import coil.load
import com.google.android.material.imageview.ShapeableImageView

/**
 * Loads url with Coil and shows the placeholder drawable while loading, on error and when url is
 * null.
 */
fun ShapeableImageView.load(url: String?, @DrawableRes placeholder: Int) {
    load(url) {
        placeholder(placeholder)
        error(placeholder)
        fallback(placeholder)
    }
}
