package net.jalvivia.android.api.xl.services

import net.jalvivia.android.api.xl.ApiResponse
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.JsonLiveArea

/**
 * The live area page (GET /live_area/sections).
 */
interface LiveAreaService {
    @Throws(XlException::class)
    fun getSections(): ApiResponse<JsonLiveArea>
}
