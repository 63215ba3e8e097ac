/*
 * Display data for an inactive chat partner: a drawable resource icon and three strings.
 */
package app.chat.event

import androidx.annotation.DrawableRes

data class InactiveUserViewData(
    @DrawableRes val icon: Int,
    val text: String,
    val detail: String,
    val tag: String
)
