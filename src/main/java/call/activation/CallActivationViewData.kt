/*
 * Parcelable bundle of a member's identifiers, whether they have calls enabled, and whether the
 * call is audio.
 */
package call.activation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CallActivationViewData(
    val memberAboId: String,
    val memberUsername: String,
    val memberCallEnabled: Boolean,
    val isAudio: Boolean
) : Parcelable
