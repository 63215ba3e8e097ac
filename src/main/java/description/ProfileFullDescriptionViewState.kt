/*
 * Parcelable view state that pairs description text with a color resource id.
 */
package description

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileFullDescriptionViewState(
    val text: String,
    val color: Int
) : Parcelable
