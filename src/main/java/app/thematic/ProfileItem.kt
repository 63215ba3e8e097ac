/*
 * Holds a profile item's values as a parcelable list, built either directly or from a JSON profile
 * item.
 */
package app.thematic

import android.os.Parcelable
import net.jalvivia.android.api.xl.models.apixl.members.JsonProfileItem
import kotlinx.parcelize.Parcelize
import profile.items.ProfileItemValue

@Parcelize
data class ProfileItem(
        private val values: List<ProfileItemValue> = emptyList()
) : Parcelable {

    // Entries without an id are skipped
    constructor(item: JsonProfileItem?) : this(
            item?.values.orEmpty()
                    .mapNotNull { it.id?.let { id -> ProfileItemValue(id) } }
    )

    /**
     * Returns the held list itself; a null JSON item or a null values list gives an empty list,
     * never null.
     */
    fun getItems(): List<ProfileItemValue> {
        return this.values
    }

}
