/*
 * Backs the pending flag with StateManager's synchronized value, reading an unset value as not
 * pending.
 */
package app.pushtoken

import app.state.StateManager

class PendingFlagState(private val state: StateManager) : PendingFlag {

    override val isPending: Boolean
        get() = state.synchronized ?: false

    override fun markPending() {
        state.synchronized = true
    }

    override fun clearPending() {
        state.synchronized = false
    }
}
