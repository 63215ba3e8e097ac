/*
 * Builds an ImageCompressor.Configuration from four named remote config values, throwing
 * IllegalArgumentException as soon as any one is missing.
 */
package image.compress

import remoteconfig.NamedRemoteConfig

fun NamedRemoteConfig.toConfiguration(): ImageCompressor.Configuration {
  // Sizes are multiplied by 1024 into bytes, so 500 becomes 512000.
  val maxFileSize = getInt("max_filesize")?.times(1024) ?: throw IllegalArgumentException("max_filesize is missing from configuration")
  val thresholdFileSize = getInt("threshold_filesize")?.times(1024) ?: throw IllegalArgumentException("threshold_file_size is missing from configuration")
  val maxDefinition = getInt("max_definition") ?: throw IllegalArgumentException("max_definition is missing from configuration")
  // A fraction becomes a whole quality: 0.8 gives 80, and toInt truncates.
  val compression = getFloat("jpeg_compression")?.times(100)?.toInt() ?: throw IllegalArgumentException("jpeg_compression is missing from configuration")

  return ImageCompressor.Configuration(maxFileSize, thresholdFileSize, maxDefinition, compression)
}
