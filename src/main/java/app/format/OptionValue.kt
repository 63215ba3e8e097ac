package app.format

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The selection an Option holds: one id, several ids, or a min..max pair of ids.
 */
sealed class OptionValue : Parcelable {

    @Parcelize
    data class SingleValue(val value: Int) : OptionValue()

    @Parcelize
    data class MultiValue(val values: List<Int>) : OptionValue()

    @Parcelize
    data class RangeValue(val min: Int, val max: Int) : OptionValue()
}
