/*
 * Key names for photo upload remote config: uploadPhotoKey names the namespace, and the rest name
 * values inside it.
 */
package photoupload

internal object PhotoUploadConfigKeys {
    public const val uploadPhotoKey = "upload_photo"
    public const val maxFilesizeKey = "max_filesize"
    public const val thresholdFilesizeKey = "threshold_filesize"
    public const val minDefinitionKey = "min_definition"
    public const val maxDefinitionKey = "max_definition"
    public const val jpegCompressionKey = "jpeg_compression"
    public const val ratioKey = "ratio"
}
