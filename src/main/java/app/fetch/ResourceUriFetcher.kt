package app.fetch

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.TypedValue
import android.webkit.MimeTypeMap
import androidx.core.graphics.drawable.toDrawable
import app.loader.ImageLoader
import app.request.Options
import app.store.CacheKey
import app.store.DataSource
import app.store.Store
import app.util.DrawableUtils
import app.util.getDrawableCompat
import app.util.getMimeType
import app.util.getXmlDrawableCompat
import app.util.isVectorCompat
import gzip.buffer
import gzip.source
import java.io.InputStream

internal class ResourceUriFetcher(
    private val uri: Uri,
    private val options: Options
) : Fetcher {

    override suspend fun fetch(): FetchResult? {
        // Fail before starting if the URI isn't valid.
        val authority: String = uri.authority
            ?.takeIf { !it.isBlank() }
            ?: throwInvalidUri(uri)
        val pkgName: String = authority
        // Only numeric ids are accepted, so a last segment such as "icon" is rejected.
        val resId: Int = uri.pathSegments.lastOrNull()?.toIntOrNull()
            ?: throwInvalidUri(uri)

        // Resolve the package and path for the resource.
        val context: Context = options.context
        // For another package this throws PackageManager.NameNotFoundException if that package is
        // not installed.
        val resources: Resources = when (pkgName) {
            // Optimization: Use `Context.getResources()` if it's the app's package name.
            context.packageName -> context.resources
            // Use `PackageManager.getResourcesForApplication()` for all other packages.
            else -> context.packageManager.getResourcesForApplication(pkgName)
        }

        // Resolve the mime type of the file.
        val path: String = TypedValue().apply { resources.getValue(resId, this, true) }.string.toString()
        val pathQueryStartIndex: Int = path.lastIndexOf('/')
        // Keeps the last segment with its leading slash, e.g. "res/drawable/icon.png" gives
        // "/icon.png". Only the extension matters for the MIME lookup.
        val pathWithoutQuery: String = path.substring(startIndex = pathQueryStartIndex)
        val mimeType: String? = MimeTypeMap.getSingleton().getMimeType(pathWithoutQuery)

        // Load the `Drawable` directly if the path points to a compiled XML file, otherwise
        // return the raw resource as a source (e.g., a PNG).
        return if (mimeType == XML_MIME_TYPE) {
            // Drawables from another package are inflated from that package's Resources, not from
            // this app's context.
            var drawable: Drawable = when (pkgName) {
                context.packageName -> context.getDrawableCompat(resId)
                else -> context.getXmlDrawableCompat(resources, resId)
            }

            // isSampled is true only when a vector has been rasterized to the requested size.
            val isVector: Boolean = drawable.isVectorCompat
            if (isVector) {
                // Rasterize vector drawables to a bitmap of the requested size.
                val bitmap: Bitmap = DrawableUtils.convertToBitmap(
                    drawable,
                    options.config,
                    options.size,
                    options.scale,
                    options.allowInexactSize
                )
                // The bitmap is wrapped with this app's Resources even when the source package
                // differs.
                drawable = bitmap.toDrawable(resources = context.resources)
            }

            DrawableResult(
                drawable = drawable,
                isSampled = isVector,
                dataSource = DataSource.DISK
            )
        } else {
            // openRawResource fills typedValue, which supplies the resource density.
            val typedValue = TypedValue()
            val inputStream: InputStream = resources.openRawResource(resId, typedValue)
            val source = inputStream.source()
            // The density is part of the key, so one id read at different densities gets separate
            // cache entries.
            val key = CacheKey(pkgName, resId, typedValue.density)
            SourceResult(
                source = Store(
                    source.buffer(),
                    context,
                    key
                ),
                mimeType = mimeType,
                dataSource = DataSource.DISK
            )
        }
    }

    /** Throw an exception when we cannot resolve a [Uri] to a resource. */
    fun throwInvalidUri(uri: Uri): Nothing {
        throw IllegalStateException("Invalid android.resource URI: $uri")
    }

    class Factory : Fetcher.Factory<Uri> {
        override fun create(data: Uri, options: Options, imageLoader: ImageLoader): Fetcher? {
            // Returning null lets other factories handle URIs with other schemes.
            if (!isAndroidResource(data)) return null
            return ResourceUriFetcher(data, options)
        }

        fun isAndroidResource(data: Uri): Boolean {
            return data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE
        }
    }

    companion object {
        /**
         * Compiled XML resources resolve to this type, which routes them to drawable inflation.
         */
        const val XML_MIME_TYPE = "text/xml"
    }
}
