/*
 * Parcelable name, id and opt-in flag of a saved search.
 */
package search.save

import kotlinx.parcelize.Parcelize

@Parcelize
data class SavedSearchInformation(
    val name: String,

    val id: Int,

    val optin: Boolean
) : android.os.Parcelable
