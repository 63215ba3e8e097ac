/*
 * Parcelable summary of a member's last connection time, gender flag and online flag.
 */
package app.profile.lastconnection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.OffsetDateTime

@Parcelize
data class ProfileLastConnectionEntity(
    val lastConnectionDate: OffsetDateTime,
    val isMale: Boolean,
    val isOnline: Boolean
) : Parcelable
