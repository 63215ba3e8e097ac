/*
 * Display data for a writable thread, where placeholder must be a drawable resource id.
 */
package affinity.rights

import androidx.annotation.DrawableRes

data class AffinityThreadRightsViewData(
    val canWrite: Boolean = true,
    val shouldDisplayInfoButton: Boolean,
    val hasRemainingQuota: Boolean,
    val quotasMessage: String? = null,
    val nickname: String,
    val urlPicture: String?,
    @DrawableRes val placeholder: Int
)
