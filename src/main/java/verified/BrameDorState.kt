/*
 * Outcome of the eligibility load: idle, or eligibility plus an optional picture link.
 */
package verified

sealed class BrameDorState {
    object Idle : BrameDorState()
    data class Success(
        val isEligibleToVerified: Boolean,
        val pictureLink: String? = null
    ) : BrameDorState()
}
