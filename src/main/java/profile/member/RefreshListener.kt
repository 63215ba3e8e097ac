/*
 * Callback contract with one argument-free method, refresh, returning nothing.
 */
package profile.member

interface RefreshListener {
    fun refresh()
}
