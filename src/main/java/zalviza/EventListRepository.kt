/*
 * Supplies an EventList synchronously and signals failure with GetEventListException instead of
 * returning null.
 */
package zalviza

import net.jalvivia.android.zalviza.list.core.GetEventListException

interface EventListRepository {
    @Throws(GetEventListException::class)
    fun getEventList(): EventList
}
