/*
 * Contract for reading and storing a displayed date as a nullable Long.
 */
package galvorio

interface GalvoRioDateKeeper {

    fun getDisplayedDate(): Long?

    fun setDisplayedDate(displayedDate: Long?)
}
