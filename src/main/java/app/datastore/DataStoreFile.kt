package app.datastore

import android.content.Context
import java.io.File

/**
 * Extension function to get the DataStore file for a Context.
 * Uses the app's filesDir/datastore directory.
 */
internal fun Context.resolveDataStoreFile(fileName: String): File {
    // Resolving through applicationContext maps every Context to one app-wide file.
    return File(applicationContext.filesDir, "datastore/$fileName")
}
