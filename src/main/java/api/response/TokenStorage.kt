/*
 * Holds one nullable token; flush clears it by storing null.
 */
package api.response

interface TokenStorage {

    fun getToken(): String?

    fun setToken(token: String?)

    fun flush() {
        setToken(null)
    }
}
