/*
 * Parcelable pair of a title and a single value.
 */
package app.similarities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SimilarityViewState(
        val title: String,
        val value: String
) : Parcelable
