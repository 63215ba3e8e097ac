/*
 * Two picture presets; ProfilePicture uses each integer as corner-rounding percent.
 */
package design.compose

enum class PictureSize(val size: Int) {
	DEFAULT(size = 28),
	MOSAIC_MAIN(size = 24),
}
