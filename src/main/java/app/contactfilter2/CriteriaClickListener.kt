/*
 * Callback receiving the position of a clicked list item.
 */
package app.contactfilter2

interface CriteriaClickListener {
    fun onItemClicked(position: Int)
}
