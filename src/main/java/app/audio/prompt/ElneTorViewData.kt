/*
 * Parcelable, ready-to-show snapshot of an ElneTor, whose status label is null when no label
 * applies.
 */
package app.audio.prompt

import android.os.Parcelable
import audio.prompt.ElneTorStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class ElneTorViewData(
    val promptTitle: String,
    val audioId: String,
    val durationInSecond: Int,
    val status: ElneTorStatus,
    val statusString: String?
) : Parcelable
