/*
 * Receives remove and tap events for answer rows, by adapter position.
 */
package app.profile.adapters

interface PriraVanListener {
    fun onItemRemoved(position: Int)

    fun onItemClicked(position: Int)
}
