package app.members.block

/**
 * What blocking a member gives the screen: the message that confirms the block, or Idle when the
 * block was refused or its confirmation can't be worded.
 */
sealed class BlockState {
    object Idle : BlockState()
    data class Success(val message: String) : BlockState()
}
