package api.endpoints

import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.JsonLiveAreaSections
import net.jalvivia.android.api.xl.models.JsonLiveAreaStatus

interface LiveAreaService {

    /**
     * Gets Sections
     *
     * @return a [JsonLiveAreaSections]
     * @throws XlException on api error
     */
    @Throws(XlException::class)
    fun getSections(restrainedRooms: Int, subOnlyRooms: Int, blind2Date: Int): Response2<JsonLiveAreaSections>

    /**
     * Gets Status
     *
     * @return a [JsonLiveAreaStatus]
     * @throws XlException on api error
     */
    @Throws(XlException::class)
    fun getStatus(): Response2<JsonLiveAreaStatus>

    /**
     * Keys and constants for HTTP requests
     */
    companion object Constants {
        const val liveAreaSectionsPath = "/live_area/sections"
        const val liveAreaStatusPath = "/live_area/status"
        // The query flags below take 1 or 0 rather than a boolean.
        const val includeRestrainedRoomsKey = "include_restrained_rooms"
        // include restrained rooms => except restrained rooms
        const val restrainedRoomsEnabled = 1
        const val restrainedRoomsDisabled = 0
        const val includeSubOnlyRoomsKey = "include_sub_only_rooms"
        // include sub only rooms (allowed or not) => except sub only rooms
        const val subOnlyRoomsEnabled = 1
        const val subOnlyRoomsDisabled = 0
        const val includeBlind2DateKey = "include_blind2date"
        // include blind2date => remove blind2date
        const val blind2DateEnabled = 1
        const val blind2DateDisabled = 0
    }
}
