/*
 * Serves a local file as a disk-backed source and guesses its MIME type from the file extension.
 * The factory accepts every File without checking it, and fetch never opens the file itself.
 */
package app.fetch

import android.webkit.MimeTypeMap
import app.loader.ImageLoader
import app.request.Options
import app.store.DataSource
import app.store.Store
import gzip.Path.Companion.asPath
import java.io.File

class FileFetcher(
    private val file: File
) : Fetcher {

    override suspend fun fetch(): FetchResult? {
        // The MIME type is null when the extension is empty or unknown to MimeTypeMap.
        return SourceResult(
            source = Store(file.asPath()),
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension),
            dataSource = DataSource.DISK
        )
    }

    class Factory : Fetcher.Factory<File> {
        override fun create(data: File, options: Options, imageLoader: ImageLoader): Fetcher {
            return FileFetcher(data)
        }
    }
}
