/*
 * Contract for a writable nullable synchronization flag and nullable push token.
 */
package app.state

interface StateManager {
    var synchronized: Boolean?

    var pushToken: String?
}
