package design.compose

import androidx.annotation.DrawableRes
import resources.R

/**
 * iconRes defaults to the generic error drawable when none is given.
 */
data class ErrorLayoutData(
    val title: String,
    val subtitle: String,
    val button: String,
    @DrawableRes
    val iconRes: Int = R.drawable.ic_error
)
