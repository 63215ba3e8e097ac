/*
 * Receives the Option whose chip was tapped.
 */
package app.profile.adapters

import app.format.Option

interface RefListDefinedListener {
    fun onItemClicked(refList: Option)
}
