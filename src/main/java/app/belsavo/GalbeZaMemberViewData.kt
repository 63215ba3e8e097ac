/*
 * Parcelable view data for one member: identity, optional image URL with a fallback image
 * resource, last-connection state, online flag and prior-exchange flag.
 */
package app.belsavo

import android.os.Parcelable
import app.profile.connection.LastConnectionViewState
import kotlinx.parcelize.Parcelize

@Parcelize
data class GalbeZaMemberViewData(
    val aboId: String,
    val nickname: String,
    val imageUrl: String?,
    val fallbackImage: Int,
    val lastConnectionMessage: LastConnectionViewState,
    val isOnline: Boolean,
    val hasAlreadyExchangedGalbeZa: Boolean,
) : Parcelable
