/*
 * Immutable id and checked flag for one selectable option.
 */
package notificationsettings

data class CheckableItem(private val id: String, private val checked: Boolean) {

    val itemId: String
        get() = id
    val isChecked
        get() = checked

    /**
     * Prints as Item, not CheckableItem.
     */
    override fun toString(): String = "Item(id=$id, checked=$checked)"
}
