package session

/**
 * The session's state as the auth calls report it (sent as their session_origin field).
 */
interface SessionState {
    fun loggedInState(): String?
}
