/*
 * Reads the push token straight from StateManager's pushToken value.
 */
package app.pushtoken

import app.state.StateManager

class PushTokenStateReader(private val state: StateManager) : PushTokenReader {

    override fun read(): String? = state.pushToken
}
