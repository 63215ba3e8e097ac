/*
 * Contract for objects that build a card's view inside a given parent.
 */
package information.card

import android.view.View
import android.view.ViewGroup

interface CardViewBuilder {
    fun createView(parent: ViewGroup): View
}
