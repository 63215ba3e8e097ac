package profiledescription

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Description defaults to null, so only the gender flag is required at construction.
 */
@Parcelize
/**
 * @property isMale `true` when the member's gender is male
 * @property description the member's announce text
 */
data class ProfileFullDescriptionEntity(
    val description: String? = null,
    val isMale: Boolean
) : Parcelable
