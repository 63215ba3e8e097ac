package app.profile.tracking

/**
 * Reports either a selected position or a dismissal.
 */
interface SelectionListener {
    fun onSelected(position: Int)
    fun onDismissed()
}
