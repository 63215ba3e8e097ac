/*
 * Starts a fetch; it returns nothing, so any outcome travels elsewhere.
 */
package venus

interface Fetchable {

    fun get()

}
