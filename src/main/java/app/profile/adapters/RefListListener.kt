/*
 * Receives remove and tap events for Option chips.
 */
package app.profile.adapters

import app.format.Option

interface RefListListener {
    fun onItemRemoved(refList: Option)
    fun onItemClicked(refList: Option)
}
