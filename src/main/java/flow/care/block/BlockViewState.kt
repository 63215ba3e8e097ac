/*
 * Outcome of a block attempt: blocked with a message, or unblocked.
 */
package flow.care.block

sealed class BlockViewState{

  data class MemberBlockedViewData(val aboId: String, val blockMessage: String) : BlockViewState()

  object UnblockedState: BlockViewState()
}
