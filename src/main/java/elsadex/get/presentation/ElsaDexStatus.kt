/*
 * Exposes a single no-argument boolean check, isActive.
 */
package elsadex.get.presentation

interface ElsaDexStatus {

    fun isActive(): Boolean

}
