/*
 * Gets, lists, puts and removes string attributes stored under string names.
 */
package app.tracker

interface AttributeStore {
    fun getAttribute(attribute: String): String?
    fun getAttributes(): Map<String, String>
    fun putAttribute(attribute: String, value: String)
    fun removeAttribute(attribute: String)
}
