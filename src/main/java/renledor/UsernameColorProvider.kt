/*
 * Supplies a color string for a chat username on each request.
 */
package renledor

interface UsernameColorProvider {
    fun nextColor(): String
}
