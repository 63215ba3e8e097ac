package galbeza.quota

/**
 * The member's super messages as the Me tab's card shows them: how many are left (as display
 * text) and whether more can be bought.
 */
data class GalbeZaQuota(
    val remaining: Int,
    val remainingText: String,
    val canBuy: Boolean
)
