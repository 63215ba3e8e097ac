/*
 * Declares a rights lookup that returns JsonRights for a list of include names, along with its
 * path and query key. Two groups of tracking event strings sit beside it: TrackingEvents holds
 * seven lowercase snake_case values, and TrackingEventNames holds the same seven in uppercase.
 */
package api.endpoints

import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.members.JsonRights

interface RightsService {

    @Throws(XlException::class)
    fun getRights(includes: List<String>): Response2<JsonRights>

    /**
     * Constants
     */
    companion object Constants {
        const val rightsPath = "/rights"
        const val includeParam = "include"
    }

    object TrackingEvents {
        const val favouriteListReceived = "favourite_list_received"
        const val visitListReceived = "visit_list_received"
        const val balAcknowledgmentReadingUse = "bal_acknowledgment_reading_use"
        const val contactFilterUse = "contactfilter_use"
        const val changeLastRating = "change_last_rating"
        const val search = "search"
        const val searchListView = "search_list_view"
    }

    /**
     * Each name here is the uppercase form of the TrackingEvents value in the same position, for
     * example search and SEARCH.
     */
    object TrackingEventNames {
        const val FAVOURITE_LIST_RECEIVED : String = "FAVOURITE_LIST_RECEIVED"
        const val VISIT_LIST_RECEIVED = "VISIT_LIST_RECEIVED"
        const val BAL_ACKNOWLEDGMENT_READING_USE = "BAL_ACKNOWLEDGMENT_READING_USE"
        const val CONTACTFILTER_USE = "CONTACTFILTER_USE"
        const val CHANGE_LAST_RATING = "CHANGE_LAST_RATING"
        const val SEARCH = "SEARCH"
        const val SEARCH_LIST_VIEW = "SEARCH_LIST_VIEW"
    }
}
