package model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A prompt as the prompt lists show it: its answer ([response], empty when none), the answer's
 * length as a description ("12/250"), and the progress image and label that length earns.
 */
data class PromptItem(
    val type: PromptType,
    val response: String,
    val description: String,
    @DrawableRes val imageRes: Int,
    @StringRes val labelRes: Int
)
