package app.badge

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/** A badge on a member card: its text, its colour and its kind. */
data class BadgeViewData(
    @StringRes val textId: Int,
    @ColorRes val colorId: Int,
    val type: BadgeType
)
