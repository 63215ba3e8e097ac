package session

/**
 * Where the current session came from (the session_origin parameter of the link that opened the
 * app). It is sent with the auth calls and forgotten when the process goes to the background.
 */
class Session : SessionState {

    private var sessionOrigin: String? = null

    fun setSessionOrigin(origin: String) {
        sessionOrigin = origin
    }

    override fun loggedInState(): String? = sessionOrigin

    fun clear() {
        sessionOrigin = null
    }
}
