/*
 * Maps each status to up to two resource ids; Enabled sets the secondary id only when
 * isBackgroundDisplayed is true, and Empty sets neither.
 */
package app.status.label

import resources.R

sealed class StatusLabel(
    val primaryRes: Int? = null,
    val secondaryRes: Int? = null,
) {
    object Empty : StatusLabel()
    object Loading : StatusLabel(R.array.loading)
    data class Enabled(val isBackgroundDisplayed: Boolean) : StatusLabel(R.array.proximity, if (isBackgroundDisplayed) R.array.location else null)
    object Pending : StatusLabel(R.array.loader_primary)
    object Failed : StatusLabel(R.array.loader_primary, R.array.permission)
}
