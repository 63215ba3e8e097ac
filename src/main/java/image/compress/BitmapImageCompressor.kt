package image.compress

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.webkit.MimeTypeMap
import timber.log.Timber
import java.io.File
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

/*
 * The source file is returned unchanged when it is below configuration.thresholdFileSize
 * and is already a PNG or JPEG (or has an unknown mime type).
 * Otherwise it is rescaled to a JPEG so that it respects both
 * configuration.maxFileSize and configuration.maxDefinition.
 */
class BitmapImageCompressor(val dir: File, val configuration: ImageCompressor.Configuration) :
  ImageCompressor {

  @SuppressLint("BinaryOperationInTimber")
  override fun compress(source: File): File? {
    logImageInfo(source, "original")

    if (isSmallerThanThreshold(source) && isSupportedMimeType(source)) {
      Timber.tag("Photo").d("No compression")
      return source
    }

    val scaleByDefinition = Math.min(1f, computeScaleByDefinition(source))
    val scaleByFileSize = computeScaleByFileSize(source)
    // The smaller scale wins so that both limits hold; the scale is capped at 1 so the image is never enlarged.
    val scale = if (scaleByFileSize != null)
      Math.min(scaleByFileSize, scaleByDefinition)
    else
      scaleByDefinition
    Timber.tag("Photo").d("scale: $scale, scaleByDefinition:$scaleByDefinition, scaleByFileSize:$scaleByFileSize")

    // A failed rescale, reported as an out-of-memory case below, gives null, which is passed back
    // to the caller.
    val compressedPhoto = compress(
      source,
      dir.path + File.separator + "compressed" + File.separator + source.name,
      Bitmap.CompressFormat.JPEG,
      configuration.compression,
      scale
    )

    compressedPhoto?.let { logImageInfo(it, "compressed") }

    if (compressedPhoto == null) {
      Timber.tag("Photo").w("Caught OutOfMemoryError when rescaling image: [${source.path}], File Size: ${formatFileSize(source.length())}, configuration: $configuration")
    }

    return compressedPhoto
  }

  /**
   * Decodes the source, scales both sides by scale and writes it to destinationPath; an
   * OutOfMemoryError while decoding or scaling gives null.
   */
  private fun compress(
    source: File,
    destinationPath: String,
    format: Bitmap.CompressFormat,
    quality: Int,
    scale: Float
  ): File? = try {
    val original = BitmapFactory.decodeFile(source.absolutePath) ?: return null
    val scaled = Bitmap.createScaledBitmap(
      original,
      Math.max(1, Math.round(original.width * scale)),
      Math.max(1, Math.round(original.height * scale)),
      true
    )
    val destination = File(destinationPath)
    destination.parentFile?.mkdirs()
    destination.outputStream().use { scaled.compress(format, quality, it) }
    destination
  } catch (error: OutOfMemoryError) {
    null
  }

  private fun formatFileSize(size: Long): String {
    if (size <= 0) return "0"
    // Counts powers of 1024, e.g. 1536000 bytes gives 1 and prints "1,500 KB"; sizes of 1024^5 or
    // more fall outside units.
    val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
    return DecimalFormat("#,##0.#").format(size / 1024.0.pow(digitGroups.toDouble())) + " " + units[digitGroups]
  }

  private fun logImageInfo(file: File, label: String) {
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(file.absolutePath, options)
    Timber.tag("Photo")
      .d("Image $label height=${options.outHeight}, width=${options.outWidth}, length=" + formatFileSize(file.length()))
  }

  private fun computeScaleByDefinition(file: File): Float {
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(file.absolutePath, options)
    val originalMaxDefinition = Math.max(options.outHeight, options.outWidth)
    // Scale is the limit over the longer side, e.g. 2048 / 4096 = 0.5.
    return configuration.maxDefinition.toFloat() / originalMaxDefinition
  }

  /**
   * File size scales with pixel area, so the side scale is a square root: 4 MB against a 1 MB
   * limit gives sqrt(0.25) = 0.5. Null means the size is already within the limit.
   */
  private fun computeScaleByFileSize(file: File): Float? {
    return if (file.length() > configuration.maxFileSize) Math.sqrt(
      (configuration.maxFileSize.toFloat() / file.length()).toDouble()
    ).toFloat() else null
  }

  private fun isSmallerThanThreshold(file: File): Boolean =
    file.length() < configuration.thresholdFileSize

  private fun isSupportedMimeType(file: File): Boolean {
    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)
    // An unknown extension counts as supported.
    return mimeType?.let { listOf("image/png", "image/jpeg").contains(mimeType) } ?: true
  }

  companion object {
    private val units = arrayOf("B", "KB", "MB", "GB", "TB")
  }
}
