/*
 * Configures a CropImageView by copying every field of an Options value onto the view's matching
 * property or setter. applyDefaults builds one fixed Options instance and passes it through
 * applyOptions, so both paths set the same twelve settings. The helper keeps no state besides the
 * wrapped view.
 */
package app.crop

import com.canhub.cropper.CropImageView

/**
 * Add some default behaviours on the cropImageView
 *
 */
class CropImageViewHelper(private val cropImageView: CropImageView) {

    companion object {
        const val DEFAULT_MAX_ZOOM = 8
    }

    /**
     * The defaults are centered-inside scaling, a rectangular crop, guidelines on, a zoom cap of
     * DEFAULT_MAX_ZOOM, a fixed 3:4 ratio and single-touch only.
     */
    fun applyDefaults() {
        applyOptions(
            Options(
                scaleType = CropImageView.ScaleType.CENTER_INSIDE,
                cropShape = CropImageView.CropShape.RECTANGLE,
                guidelines = CropImageView.Guidelines.ON,
                maxZoom = DEFAULT_MAX_ZOOM,
                showCropOverlay = true,
                showProgressBar = true,
                autoZoomEnabled = true,
                flippedHorizontally = false,
                flippedVertically = false,
                aspectRatio = 3 to 4,
                fixedAspectRatio = true,
                multiTouchEnabled = false
            )
        )
    }

    fun applyOptions(options: Options) {
        cropImageView.apply {
            scaleType = options.scaleType
            cropShape = options.cropShape
            guidelines = options.guidelines
            maxZoom = options.maxZoom
            isShowCropOverlay = options.showCropOverlay
            isShowProgressBar = options.showProgressBar
            isAutoZoomEnabled = options.autoZoomEnabled
            isFlippedHorizontally = options.flippedHorizontally
            isFlippedVertically = options.flippedVertically
            // The first value of the pair is the x part of the ratio and the second is the y part,
            // so 3 to 4 gives 3:4.
            setAspectRatio(options.aspectRatio.first, options.aspectRatio.second)
            setFixedAspectRatio(options.fixedAspectRatio)
            setMultiTouchEnabled(options.multiTouchEnabled)
        }
    }

}
