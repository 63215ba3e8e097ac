/*
 * Sealed root of the parcelable search kinds, each carrying string request parameters.
 */
package app.search

import android.os.Parcelable

sealed class BaseSearch : Parcelable {
    abstract val params: Map<String, String>
}
