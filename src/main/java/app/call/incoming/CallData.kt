/*
 * Immutable value holding what the incoming-call popup shows: room, caller, texts, photo with
 * drawable fallbacks, plus a tracking label.
 */
package app.call.incoming

import androidx.annotation.DrawableRes

data class CallData(
    val roomId: String,
    val callerId: String,
    val title: String,
    val subtitle: String,
    val photoUrl: String?,
    @DrawableRes val fallbackCallerImage: Int,
    @DrawableRes val icon: Int,
    val trackingLabel: String
)
