/*
 * Shared constants: a suffix used in file provider naming and the name of the crop cache
 * directory.
 */
package cropper

internal object CropCacheConfig {
  internal const val fileProviderSuffix = ".cropper.fileprovider"

  internal const val cacheDirName = "CROP_LIB_CACHE"
}
