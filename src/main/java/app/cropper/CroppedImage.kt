/*
 * Result of a crop: a nullable path plus the picture's origin.
 */
package app.cropper

import pictures.PhotoOrigin

data class CroppedImage(val path: String?, val pictureOrigin: PhotoOrigin)
