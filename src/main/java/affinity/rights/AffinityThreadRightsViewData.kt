package affinity.rights

import l0.v_2

/**
 * canWrite keeps its default of true, since the mapper never sets it.
 */
data class AffinityThreadRightsViewData(
    val canWrite: Boolean = true,
    val shouldDisplayInfoButton: Boolean,
    val hasRemainingQuota: Boolean,
    val quotasMessage: String? = null,
    val nickname: String,
    val urlPicture: String?,
    @v_2 val placeholder: Int
)
