package net.jalvivia.android.app.push.token

import state.StateManager

class StatePushTokenWriter(val state: StateManager) : PushTokenWriter {

    @Throws(PushTokenWriter.Error::class)
    override fun write(token: String) {
        // Errors thrown by updateToken are not wrapped here, so they pass through unchanged.
        state.updateToken(token)
    }

}
