/*
 * Single trigger for loading boost state and presenting the matching screen.
 */
package elsadex.get.presentation

interface ElsaDexLoadable {

    fun get()

}
