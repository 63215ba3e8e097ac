/*
 * Fetch result pairing a data store with its optional MIME type and origin.
 */
package app.fetch

import app.store.DataSource
import app.store.Store

data class SourceResult(
    val source: Store,
    val mimeType: String?,
    val dataSource: DataSource
) : FetchResult()
