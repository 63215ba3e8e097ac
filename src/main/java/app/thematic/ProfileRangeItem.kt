/*
 * Holds a profile field's integer ranges as a parcelable, turning each JSON range's min and max
 * into an IntegerRange.
 */
package app.thematic

import android.os.Parcelable
import net.jalvivia.android.api.xl.models.apixl.members.JsonProfileRangeItem
import kotlinx.parcelize.Parcelize
import profile.items.IntegerRange

@Parcelize
data class ProfileRangeItem(
		var values: List<IntegerRange>? = null
) : Parcelable {

	/**
	 * A null item or null values list leaves values null, not empty.
	 */
	constructor(item: JsonProfileRangeItem?) : this(
			item?.values?.map { IntegerRange(it.min, it.max) }
	)

	/**
	 * Null when values is null or empty.
	 */
	fun first(): IntegerRange? = values?.firstOrNull()

	fun getValueList(): List<IntegerRange>? = this.values

}
