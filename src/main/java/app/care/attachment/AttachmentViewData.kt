/*
 * Holds an aboId and a message as a Parcelable whose parceling code @Parcelize generates.
 */
package app.care.attachment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AttachmentViewData(
    val aboId: String,
    val message: String
) : Parcelable
