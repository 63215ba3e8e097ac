package net.jalvivia.android.app.push.token

import app.state.StateManager

class StatePushTokenWriter(val state: StateManager) : PushTokenWriter {

    @Throws(PushTokenWriter.Error::class)
    override fun write(token: String) {
        // Errors thrown while storing the token are not wrapped here, so they pass through unchanged.
        state.pushToken = token
    }

}
