package net.jalvivia.android.api.xl.models.apixl.common

/**
 * An identified value, as a list cell shows it: the value is the text, null when there is none.
 */
data class PairId(
    val id: String? = null,
    val value: String? = null
)
