package profile.items

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A min-max value of a range profile field (age, height...).
 */
@Parcelize
data class IntegerRange(
    val min: Int,
    val max: Int
) : Parcelable
