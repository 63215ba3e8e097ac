/*
 * Declares a query that returns the blocked ids as a list of strings.
 */
package app.blockstore

interface BlockedIdsProvider {

    fun getBlockedIds(): List<String>

}
