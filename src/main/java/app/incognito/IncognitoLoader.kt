/*
 * Declares the single call that starts loading incognito state.
 */
package app.incognito

interface IncognitoLoader {
    fun load()
}
