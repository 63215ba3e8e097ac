/*
 * Contract for turning a profile attribute key into a numeric id, or null.
 */
package app.reflist

interface AttributeIdLookup {

    fun lookupId(key: String): Int?

}
