/*
 * Parcelable value holding a member's identifier, nickname and gender flag.
 */
package app.solranex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BasicSolraNexViewData(
    val aboId: String,
    val nickname: String,
    val isMale: Boolean
): Parcelable
