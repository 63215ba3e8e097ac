package app.password.state

/**
 * Outcome of a password change: done, refused by the server with a message to show, or failed.
 */
sealed class ModifyPasswordState {
    object Success : ModifyPasswordState()

    class Rejected(val message: String) : ModifyPasswordState()

    class Failed(val error: Throwable) : ModifyPasswordState()
}
