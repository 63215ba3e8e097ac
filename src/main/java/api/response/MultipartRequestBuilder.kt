/*
 * Assembles a multipart/form-data request body. Callers chain addFile and addFormField, each
 * appending one part with its own Content-Disposition header, and then call build.
 */
package api.response

import android.os.Build
import android.webkit.MimeTypeMap
import java.io.File
import java.nio.file.Files
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class MultipartRequestBuilder {
    /**
     * The boundary embeds the current time in milliseconds, so builders created in different
     * milliseconds get different boundaries.
     */
    private val builder = 
        MultipartBody.Builder("multipart${System.currentTimeMillis()}")
            .setType(MultipartBody.FORM)

    /**
     * The file's own name becomes the filename attribute. When no MIME type is detected, the part
     * is sent without a content type.
     */
    fun addFile(name: String, file: java.io.File): MultipartRequestBuilder =
        builder.addPart(
            headers = Headers.headersOf(
                CONTENT_DISPOSITION_HEADER,
                "form-data; name=\"$name\"; filename=\"${file.name}\""
            ),
            body = file.asRequestBody(detectMimeType(file)?.toMediaTypeOrNull())
        )
        .let { this }

    fun addFormField(name: String, value: String): MultipartRequestBuilder =
        builder.addPart(
            headers = Headers.headersOf(
                CONTENT_DISPOSITION_HEADER,
                "form-data; name=\"$name\""
            ),
            body = 
                value.toRequestBody(PLAIN_TEXT_MIME_TYPE.toMediaTypeOrNull())
        )
        .let { this }

    fun build(): MultipartBody =
        builder.build()

    /**
     * On API 26 and above, asks the platform file-type probe; below that, maps the file extension
     * through MimeTypeMap. Either path may return null.
     */
    private fun detectMimeType(file: java.io.File): String? =
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) 
            Files.probeContentType(file.toPath())
        else
            MimeTypeMap.getFileExtensionFromUrl(file.absolutePath)
                ?.let(MimeTypeMap.getSingleton()::getMimeTypeFromExtension)

    companion object {
        private const val PLAIN_TEXT_MIME_TYPE = "text/plain"
        private const val CONTENT_DISPOSITION_HEADER = "Content-Disposition"
    }
}
