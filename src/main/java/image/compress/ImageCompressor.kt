/*
 * Contract for compressors: a file goes in, a file or null comes out.
 */
package image.compress

import java.io.File

interface ImageCompressor {

  data class Configuration(val maxFileSize: Int, val thresholdFileSize: Int, val maxDefinition: Int, val compression: Int)

  fun compress(file: File): File?

}
