/*
 * Holds one complete set of crop view settings, which CropImageViewHelper.applyOptions copies onto
 * the view field by field; aspectRatio is read as first to second, for example 3 to 4.
 */
package app.crop

import com.canhub.cropper.CropImageView

data class Options(
    val scaleType: CropImageView.ScaleType,
    val cropShape: CropImageView.CropShape,
    val guidelines: CropImageView.Guidelines,
    val maxZoom: Int,
    val showCropOverlay: Boolean,
    val showProgressBar: Boolean,
    val autoZoomEnabled: Boolean,
    val flippedHorizontally: Boolean,
    val flippedVertically: Boolean,
    val aspectRatio: Pair<Int, Int>,
    val fixedAspectRatio: Boolean,
    val multiTouchEnabled: Boolean
)
